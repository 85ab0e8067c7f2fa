package n0;

import java.util.Collections;
import java.util.Set;
import kotlin.jvm.functions.Function2;

/** Glance Box and Text, unit conversions, and Kotlin's setOf(element). */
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

  /** Wind speed from m/s to mph when imperial, else to km/h. */
  public static double Y(double metersPerSecond, boolean imperial) {
    return imperial ? metersPerSecond * 2.23694 : metersPerSecond * 3.6;
  }

  /** Temperature from Celsius to Fahrenheit when imperial. */
  public static double t(double celsius, boolean imperial) {
    return imperial ? celsius * 9.0 / 5.0 + 32.0 : celsius;
  }

  public static <T> Set<T> f0(T element) {
    return Collections.singleton(element);
  }
}
