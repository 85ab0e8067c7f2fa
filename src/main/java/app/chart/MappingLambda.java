/*
 * Runs one-argument callbacks whose behaviour depends on variant, with captured holding the value
 * that branch needs: a Context, a descriptor, a list, a collection or map, a Function0, or a
 * String prefix. Each call casts input and captured to the types its branch expects, so a
 * mismatched pair fails with ClassCastException.
 */
package app.chart;

import android.content.Context;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.text.StringsKt;
import display.DisplayKt;
import app.headwind.R;

public final class MappingLambda implements Function1 {

  public final Object captured;
  public final int variant;

  /**
   * Selects the default branch with a two-space prefix, so non-blank text comes back indented by
   * two spaces.
   */
  public MappingLambda() {
    this.variant = 7;
    this.captured = "  ";
  }

  public MappingLambda(int variant, Object captured) {
    this.variant = variant;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object input) {
    Object result = null;

    switch(this.variant) {
      case 0 -> {
        float f = (Float)input;
        Context context = (Context)this.captured;

        Intrinsics.checkNotNullParameter(context, "$context");

        // The input is scaled by 3.6 before the threshold checks; an input of 2.0 gives 7.2, which
        // falls in the 0 to 10 band and blends light blue towards gray.
        double temp = f * 3.6;
        DisplayKt.isDarkMode(context);

        // Get the colors from the resources
        long lightBlue = app.graphics.I_2.c(context.getColor(R.color.light_blue));
        long lightRed   = app.graphics.I_2.c(context.getColor(R.color.light_red));
        long darkRed    = app.graphics.I_2.c(context.getColor(R.color.dark_red));
        long grayTemp   = app.graphics.I_2.c(context.getColor(R.color.gray));

        // Set the ranges
        double coldThreshold = -10.0;
        double coldEnd       = 0.0;
        double grayEnd       = 10.0;
        double warmEnd       = 15.0;
        // At or below -10, and at or above 15, the colour is flat; between those limits one of
        // three bands blends two colours by position. An input of -5.0 gives -18 and is plain
        // light red.
        if (temp <= coldThreshold) {
          result = app.graphics.I_2.C(lightRed);
        } else if (temp >= warmEnd) {
          result = app.graphics.I_2.C(darkRed);
        } else if (temp >= coldThreshold && temp <= coldEnd) {
          result = app.graphics.I_2.C(DisplayKt.blendColors(lightRed, lightBlue, coldThreshold, coldEnd, temp));
        } else if (temp >= coldEnd && temp <= grayEnd) {
          result = app.graphics.I_2.C(DisplayKt.blendColors(lightBlue, grayTemp, coldEnd, grayEnd, temp));
        } else {
          // Between 10 and 15 interpolate between gray and red
          result = app.graphics.I_2.C(DisplayKt.blendColors(grayTemp, darkRed, grayEnd, warmEnd, temp));
        }
      }
      case 1 -> {
        int i = (Integer)input;
        G4.f_2 descriptor = (G4.f_2)this.captured;

        result = descriptor.f[i] + ": " + descriptor.g[i].getSerialName();
      }
      case 2 -> {
        G4.a_2 builder = (G4.a_2)input;

        Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
        List list = ((I4.O_2)this.captured).b;
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        builder.b = list;
        result = Unit.INSTANCE;
      }
      case 3 -> {
        int i = (Integer)input;
        I4.T_2 descriptor = (I4.T_2)this.captured;

        result = descriptor.e[i] + ": " + descriptor.getElementDescriptor(i).getSerialName();
      }
      // The comparison is by reference: only the captured collection itself prints as "(this
      // Collection)". Any other element, null included, goes through String.valueOf.
      case 4 -> result = (input == (AbstractCollection)this.captured) ? "(this Collection)" : String.valueOf(input);
      case 5 -> {
        Map.Entry entry = (Map.Entry)input;

        Intrinsics.checkNotNullParameter(entry, "it");
        AbstractMap map = (AbstractMap)this.captured;
        map.getClass();

        // Key and value are checked separately, so an entry whose value is the map itself prints
        // as "k=(this Map)".
        String key = (entry.getKey() == map) ? "(this Map)" : String.valueOf(entry.getKey());
        String value = (entry.getValue() == map) ? "(this Map)" : String.valueOf(entry.getValue());

        result = key + "=" + value;
      }
      case 6 -> {
        Intrinsics.checkNotNullParameter(input, "it");
        // The input is only null-checked; the result is whatever the captured Function0 returns.
        result = ((Function0)this.captured).invoke();
      }
      default -> {
        // With captured "  ", text "abc" gives "  abc", while blank text "" returns "  " because
        // the prefix is longer.
        String text = (String)input, captured = (String)this.captured;

        Intrinsics.checkNotNullParameter(text, "it");
        // When text is blank, the longer of text and captured is returned, and text wins a tie.
        // Otherwise captured and text are joined.
        result = StringsKt.isBlank(text) ? (text.length() < captured.length()) ? captured : text : captured + text;
      }
    }

    return result;
  }
}
