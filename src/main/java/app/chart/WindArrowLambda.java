/*
 * A three-argument function object that reads its second argument as the composer, passes the
 * bitmap rotated by rotation, wrapped and with its description, to V2.b_2.a, then passes text with
 * a style sized from size to n0.c_2.g, and returns Unit.
 */
package app.chart;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.weather.util.WeatherUtils;

/** The wind arrow turned by rotation, with the text at 0.6 of size over it. */
public final class WindArrowLambda implements Function3 {
  public final int size;
  public final String text;
  public final Bitmap bitmap;
  public final int rotation;

  public WindArrowLambda(int size, String text, Bitmap bitmap, int rotation) {
    this.size = size;
    this.text = text;
    this.bitmap = bitmap;
    this.rotation = rotation;
  }

  @Override
  public final Object invoke(Object scope, Object composerArg, Object flags) {
    K.r_2 composer = (K.r_2) composerArg;
    w1.d_2 painter = new w1.d_2(WeatherUtils.rotateBitmap(bitmap, rotation));
    w1.e_2 tint = new w1.e_2(new w1.s_2(new C1.a_2(d0.t_2.b, d0.t_2.c)));
    V2.b_2.a(painter, "Relative wind direction indicator", h3.G_2.Z(w1.m_2.b), 1, tint, composer, 32824, 0);
    // The text size is size times 0.6, so a size of 50 gives 30.
    G1.h style = new G1.h(new C1.a_2(d0.t_2.b, d0.t_2.c), new R0.m_2(n0.c_2.P(size * 0.6)), null, null, G1.b_2.a, 60);
    n0.c_2.g(text, WeatherUtils.applyPadding(w1.m_2.b, 1f), style, 1, composer, 3072, 0);
    return Unit.INSTANCE;
  }
}
