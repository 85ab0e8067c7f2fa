/*
 * Draws the wind arrow as an image: each invoke turns the stored bitmap by rotation degrees
 * through WeatherUtils.rotateBitmap, wraps it in w1.d_2 and passes it to V2.b_2.a with the text
 * "Relative wind direction indicator" and contentScale, returning Unit.
 */
package app.chart;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.weather.util.WeatherUtils;

/** The wind arrow turned by rotation, drawn with the given content scale. */
public final class ArrowImageLambda implements Function3 {
  public final Bitmap bitmap;
  public final int rotation;
  public final int contentScale;

  public ArrowImageLambda(Bitmap bitmap, int rotation, int contentScale) {
    this.bitmap = bitmap;
    this.rotation = rotation;
    this.contentScale = contentScale;
  }

  @Override
  public final Object invoke(Object scope, Object composerArg, Object flags) {
    // The turn is made on each invoke, so the fields keep the unturned bitmap and the angle apart.
    w1.d_2 painter = new w1.d_2(WeatherUtils.rotateBitmap(bitmap, rotation));
    // Only composerArg is used here; scope and flags are ignored.
    V2.b_2.a(painter, "Relative wind direction indicator", h3.G_2.Z(w1.m_2.b), contentScale, null, (K.r_2) composerArg, 56, 16);
    return Unit.INSTANCE;
  }
}
