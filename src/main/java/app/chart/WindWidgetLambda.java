/*
 * Composes a box around a WindPanelLambda in its rotated-bitmap form. It uses modifier as given
 * when config.f is true, and otherwise extends it with one more modifier element.
 */
package app.chart;

import M2.L2_2;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WindWidgetLambda implements Function2 {
  public final L2_2 config;
  public final w1.o_2 modifier;
  public final Bitmap bitmap;
  public final WindRotation rotation;

  public WindWidgetLambda(L2_2 config, w1.o_2 modifier, Bitmap bitmap, WindRotation rotation) {
    this.config = config;
    this.modifier = modifier;
    this.bitmap = bitmap;
    this.rotation = rotation;
  }

  @Override
  public final Object invoke(Object composerArg, Object flags) {
    K.r_2 composer = (K.r_2) composerArg;
    if ((((Number) flags).intValue() & 11) == 2 && composer.y()) {
      composer.N();
    } else {
      boolean f = this.config.f;
      w1.o_2 boxModifier;
      if (f) {
        boxModifier = this.modifier;
      } else {
        // The extra element starts from an empty x1.d_2 array, is wrapped in x1.g_2 and x1.b_2,
        // and modifier.d chains it after the passed modifier.
        x1.f_2 parameters = X1.z_2.b0(new x1.d_2[0]);
        x1.b_2 clickModifier = new x1.b_2(new x1.g_2(parameters));
        boxModifier = this.modifier.d(clickModifier);
      }
      n0.c_2.a(boxModifier, null, S.c_2.c(679412880, new WindPanelLambda(bitmap, 0, rotation), composer), composer, 384, 2);
    }
    return Unit.INSTANCE;
  }

}
