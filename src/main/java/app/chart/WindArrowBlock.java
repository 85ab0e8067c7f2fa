/*
 * Draws a wind readout from a text value, an optional unit, and an arrow bitmap rotated by
 * rotation degrees. Without a unit it draws the tinted arrow followed by the text at 0.6 of size.
 * With a unit it hands layout to a WindIndicatorLambda, choosing one of its two variants by
 * compact. Nothing is drawn when text is empty.
 */
package app.chart;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.weather.util.WeatherUtils;

public final class WindArrowBlock implements Function2 {
  public final String text;
  public final int size;
  public final String unit;
  public final boolean compact;
  public final Bitmap arrowBitmap;
  public final int rotation;

  public WindArrowBlock(String value, String unitText, Bitmap bitmap, int rotationDegrees, int size, boolean isHorizontal) {
    this.text = value;
    this.unit = unitText;
    this.arrowBitmap = bitmap;
    this.rotation = rotationDegrees;
    this.size = size;
    this.compact = isHorizontal;
  }

  @Override
  public final Object invoke(Object composerArg, Object flags) {
    K.r_2 composer = (K.r_2) composerArg;
    // When the flags masked by 11 equal 2 and composer.y() holds, composer.N() is called and
    // drawing is skipped for this pass.
    if ((((Number) flags).intValue() & 11) == 2 && composer.y()) {
      composer.N();
    } else {
      if (text.length() > 0) {
        w1.m_2 parent = w1.m_2.b;
        if (unit == null) {
          // Every composer.T group opened on a path is closed by composer.q(false) on that same
          // path. The unit branch nests a second group inside its first, so it closes twice.
          composer.T(2115108582);
          w1.o_2 painterModifier = h3.G_2.Z(parent);
          Bitmap rotatedBitmap = WeatherUtils.rotateBitmap(arrowBitmap, rotation);
          w1.d_2 painter = new w1.d_2(rotatedBitmap);

          C1.a_2 arrowStyle = new C1.a_2(d0.t_2.b, d0.t_2.c);
          w1.s_2 tintConfig = new w1.s_2(arrowStyle);
          w1.e_2 tintFilter = new w1.e_2(tintConfig);
          V2.b_2.a(painter, "Relative wind direction indicator", painterModifier, 1, tintFilter, composer, 32824, 0);
          // The font size comes from size * 0.6; a size of 50 passes 30.0 to n0.c_2.P.
          n0.c_2.g(text, WeatherUtils.applyPadding(parent, 1f),
              new G1.h(new C1.a_2(d0.t_2.b, d0.t_2.c),
                  new R0.m_2(n0.c_2.P((double) size * 0.6)),
                  null,
                  null,
                  G1.b_2.a,
                  60), 1, composer, 3072, 0);
          composer.q(false);
        } else {
          composer.T(2115966786);
          if (compact) {
            composer.T(2115935476);
            h2.f_2.c(h3.G_2.Z(parent), 1, 1,
                S.c_2.c(117069947, new WindIndicatorLambda(size, unit, arrowBitmap, rotation, text), composer),
                composer, 3072, 0);
            composer.q(false);
          } else {
            composer.T(2118005594);
            h2.f_2.c(h3.G_2.Z(parent), 0, 1,
                S.c_2.c(620262532, new WindIndicatorLambda(arrowBitmap, rotation, size, text, unit), composer),
                composer, 3072, 2);
            composer.q(false);
          }
          composer.q(false);
        }
      }
    }
    return Unit.INSTANCE;
  }
}
