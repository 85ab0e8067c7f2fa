/*
 * Draws text with a font size scaled from scale, in one of two layouts chosen by variant. Variant
 * 0 draws inside a column with 5 of padding and a 0.6 factor; variant 1 draws inside a row with 1
 * of padding and a 0.4 factor.
 */
package app.chart;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.weather.util.WeatherUtils;

public final class WindLabelLambda implements Function3 {
  public final String text;
  public final int scale;
  public final int variant;

  public WindLabelLambda(String text, int scale, int variant) {
    this.text = text;
    this.scale = scale;
    this.variant = variant;
  }

  @Override
  public final Object invoke(Object scope, Object composerArg, Object flags) {
    if (variant == 0) {
      D1.i_2 column = (D1.i_2) scope;
      K.r_2 composer = (K.r_2) composerArg;
      ((Number) flags).intValue();
      Intrinsics.checkNotNullParameter(column, "$this$Column");
      w1.o_2 paddedModifier = WeatherUtils.applyPadding(w1.m_2.b, 5f);
      C1.a_2 textStyle = new C1.a_2(d0.t_2.b, d0.t_2.c);
      // For a scale of 40 this passes 24.0, against 16.0 in the row form.
      long fontSize = n0.c_2.P(scale * 0.6);
      // Unlike the row form, this style passes a new G1.c_2 as its third argument and ends with 56
      // rather than 60.
      G1.h textConfig = new G1.h(textStyle, new R0.m_2(fontSize), new G1.c_2(), null, G1.b_2.a, 56);
      n0.c_2.g(text, paddedModifier, textConfig, 1, composer, 3072, 0);
    } else {
      D1.s_2 row = (D1.s_2) scope;
      K.r_2 composer = (K.r_2) composerArg;
      ((Number) flags).intValue();
      Intrinsics.checkNotNullParameter(row, "$this$Row");
      C1.a_2 textStyle = new C1.a_2(d0.t_2.b, d0.t_2.c);
      long fontSize = n0.c_2.P(scale * 0.4);
      G1.h textConfig = new G1.h(textStyle, new R0.m_2(fontSize), null, null, G1.b_2.a, 60);
      w1.o_2 paddedModifier = WeatherUtils.applyPadding(w1.m_2.b, 1f);
      n0.c_2.g(text, paddedModifier, textConfig, 1, composer, 3072, 0);
    }
    return Unit.INSTANCE;
  }

}
