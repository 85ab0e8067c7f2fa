// Stand-in for Glance's Column.
package a;

import kotlin.jvm.functions.Function3;

public final class a_2 {

  /** Records a column node and composes its content with the column scope. */
  public static void c(w1.o_2 modifier, int horizontalAlignment, int verticalAlignment, Function3 content, K.r_2 composer, int changed, int defaults) {
    K.Node column = composer.start("column");
    column.props.put("modifier", modifier);
    content.invoke(D1.i_2.a, composer, 0);
    composer.end();
  }
}
