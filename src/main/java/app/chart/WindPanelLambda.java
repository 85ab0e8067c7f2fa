/*
 * Draws one of three panel contents chosen by variant, reading content and extra as the types that
 * branch needs: a bitmap with a WindRotation, a list of tab labels with a state, or an action with
 * a Context. Each branch first checks the skip flags and calls composer.N() instead of drawing
 * when they allow it.
 */
package app.chart;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import app.headwind.SwitchedAction;
import app.weather.util.WeatherUtils;

public final class WindPanelLambda implements Function2 {
  public final Object content;
  public final Object extra;
  public final int variant;

  public WindPanelLambda(Object content, int variant, Object extra) {
    this.content = content;
    this.variant = variant;
    this.extra = extra;
  }

  @Override
  public final Object invoke(Object composerArg, Object flags) {
    Unit b = Unit.INSTANCE;
    Object contentValue = this.content;
    Object extraValue = this.extra;
    switch (this.variant) {
      case 0: {
        K.r_2 arg = (K.r_2) composerArg;
        if ((((Number) flags).intValue() & 11) == 2 && arg.y()) {
          arg.N();
        } else {
          w1.o_2 fillModifier = h3.G_2.Z(w1.m_2.b);
          Bitmap rotatedBitmap = WeatherUtils.rotateBitmap((Bitmap) contentValue,
              0 - ((int) ((WindRotation) extraValue).angle));
          w1.d_2 painter = new w1.d_2(rotatedBitmap);
          V2.b_2.a(painter, "Relative wind direction indicator", fillModifier, 1, null, arg, 56, 16);
        }
        return b;
      }
      case 1: {
        K.r_2 arg = (K.r_2) composerArg;
        if ((((Number) flags).intValue() & 11) == 2 && arg.y()) {
          arg.N();
        } else {
          Iterator it = ((List) contentValue).iterator();
          int i = 0;
          while (it.hasNext()) {
            Object elem = it.next();
            int index = i + 1;
            // Since index has already moved ahead, i only turns negative after more than
            // Integer.MAX_VALUE elements; at that point the loop throws instead of handing out a
            // negative tab index.
            if (i < 0) {
              CollectionsKt.throwIndexOverflow();
              throw null;
            }
            String label = (String) elem;
            K.k0_2 state = (K.k0_2) extraValue;
            boolean selected = state.e() == i;
            arg.T(-888573655);
            // The action stored through arg.c0 is reused on later passes and rebuilt only when
            // arg.e(i) is true or arg.I() returns K.n_2.a, so each tab keeps a SelectTabAction
            // bound to its own index and state.
            boolean changed = arg.e(i);
            Object val = arg.I();
            if (changed || val == K.n_2.a) {
              val = new app.ui.widget.SelectTabAction(i, state);
              arg.c0(val);
            }
            Function0 onClick = (Function0) val;
            arg.q(false);
            G.g1_2.b(selected, onClick, null, false, S.c_2.c(10688315, new C2.i_2(label, 1), arg), null, 0L, 0L, null, arg, 24576);
            i = index;
          }
        }
        return b;
      }
      default: {
        K.r_2 arg = (K.r_2) composerArg;
        if ((((Number) flags).intValue() & 11) == 2 && arg.y()) {
          arg.N();
        } else {
          Context context = (Context) extraValue;
          z4.d_2 action = (z4.d_2) contentValue;
          // The action, the constant 4 and the context go into a SwitchedAction, which becomes the
          // first argument of G.N0_2.b.
          SwitchedAction onClick = new SwitchedAction(action, 4, context);
          G.N0_2.b(onClick, null, false, null, null, null, null,
              null, null, C2.d_2.a, arg, 805306368, 510);
        }
        return b;
      }
    }
  }
}
