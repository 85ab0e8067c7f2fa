// Stand-in for Glance's Box and Text and a size in sp.
package n0;

import kotlin.jvm.functions.Function2;

public final class c_2 {

  /** Box: records a box node and composes its content inside it. */
  public static void a(w1.o_2 modifier, D1.c_2 contentAlignment, Function2 content, K.r_2 composer, int changed, int defaults) {
    K.Node box = composer.start("box");
    box.props.put("modifier", modifier);
    content.invoke(composer, 0);
    composer.end();
  }

  /** Text: records the string with its style's size (sp), weight and colour. */
  public static void g(String text, w1.o_2 modifier, G1.h style, int maxLines, K.r_2 composer, int changed, int defaults) {
    K.Node node = composer.start("text");
    node.text = text;
    node.props.put("size", Float.intBitsToFloat((int) style.fontSize.a));
    if (style.fontWeight != null) {
      node.props.put("bold", true);
    }
    node.props.put("color", style.color);
    composer.end();
  }

  /** A size in sp, packed as a TextUnit: the sp unit type above the float's bits. */
  public static long P(double value) {
    return 0x100000000L | (Float.floatToRawIntBits((float) value) & 0xffffffffL);
  }
}
