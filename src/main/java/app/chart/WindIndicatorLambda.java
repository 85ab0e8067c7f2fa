/*
 * Fills a row with two cells for the wind indicator, and the constructor used fixes the variant.
 * Variant 0 places an arrow cell beside a label cell that shows subtitle. Variant 1 places an
 * arrow image beside a column that WindSpeedLambda draws from size, label and subtitle. S.c_2.c
 * wraps each child with its own integer key.
 */
package app.chart;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class WindIndicatorLambda implements Function3 {

  public final Bitmap bitmap;
  public final int degrees;
  public final String label;
  public final String subtitle;
  public final int size;
  public final int variant;

  /**
   * Selects variant 0; the two constructors differ in parameter order as well as in the variant
   * they set.
   */
  public WindIndicatorLambda(int degrees, String label, Bitmap bitmap, int size, String subtitle) {
    this.variant = 0;
    this.degrees = degrees;
    this.label = label;
    this.bitmap = bitmap;
    this.size = size;
    this.subtitle = subtitle;
  }

  public WindIndicatorLambda(Bitmap bitmap, int degrees, int size, String label, String subtitle) {
    this.variant = 1;
    this.bitmap = bitmap;
    this.degrees = degrees;
    this.size = size;
    this.label = label;
    this.subtitle = subtitle;
  }

  @Override
  public final Object invoke(Object scope, Object composerArg, Object flags) {
    if (variant == 0) {
      D1.s_2 row = (D1.s_2) scope;
      K.r_2 composer = (K.r_2) composerArg;
      ((Number) flags).intValue();
      Intrinsics.checkNotNullParameter(row, "$this$Row");
      H1.d_2 parentHeight = H1.d_2.a;
      // Both cells use the height modifier built from H1.d_2.a; the label cell also passes it
      // through h3.G_2.Y.
      a.a_2.c(new D1.v_2(parentHeight), 1, 1, S.c_2.c(1959289713, new WindArrowLambda(degrees, label, bitmap, size), composer), composer, 3072, 0);
      a.a_2.c(h3.G_2.Y(new D1.v_2(parentHeight)), 1, 1, S.c_2.c(-2087913880, new WindLabelLambda(subtitle, degrees, 0), composer), composer, 3072, 0);
    } else {
      D1.s_2 row2 = (D1.s_2) scope;
      K.r_2 composer2 = (K.r_2) composerArg;
      ((Number) flags).intValue();
      Intrinsics.checkNotNullParameter(row2, "$this$Row");
      a.a_2.c(null, 1, 1, S.c_2.c(966313210, new ArrowImageLambda(bitmap, degrees, 2), composer2), composer2, 3072, 1);
      a.a_2.c(new D1.v_2(H1.d_2.a), 0, 1, S.c_2.c(394504625, new WindSpeedLambda(size, label, subtitle), composer2), composer2, 3072, 2);
    }
    return Unit.INSTANCE;
  }
}
