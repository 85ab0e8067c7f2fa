/*
 * Fills a column with unit at a font size of 0.65 of speed, followed by subtitle drawn by the row
 * form of WindLabelLambda at 0.4 of speed.
 */
package app.chart;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.weather.util.WeatherUtils;

public final class WindSpeedLambda implements Function3 {
  public final int speed;
  public final String unit;
  public final String subtitle;

  public WindSpeedLambda(int speed, String unit, String subtitle) {
    this.speed = speed;
    this.unit = unit;
    this.subtitle = subtitle;
  }

  @Override
  public final Object invoke(Object scope, Object composerArg, Object flags) {
    D1.i_2 column = (D1.i_2) scope;
    K.r_2 composer = (K.r_2) composerArg;
    ((Number) flags).intValue();
    Intrinsics.checkNotNullParameter(column, "$this$Column");
    C1.a_2 textStyle = new C1.a_2(d0.t_2.b, d0.t_2.c);
    // For a speed of 20 the unit text gets 13.0 and the subtitle 8.0.
    long fontSize = n0.c_2.P(speed * 0.65);
    G1.h textConfig = new G1.h(textStyle, new R0.m_2(fontSize), new G1.c_2(), null, G1.b_2.a, 56);
    n0.c_2.g(unit, WeatherUtils.applyPadding(w1.m_2.b, 1f), textConfig, 1, composer, 3072, 0);
    // In this nested label, variant 1, subtitle is the text and speed is the scale.
    h2.f_2.c(null, 0, 0, S.c_2.c(1300183317, new WindLabelLambda(subtitle, speed, 1), composer), composer, 3072, 7);
    return Unit.INSTANCE;
  }
}
