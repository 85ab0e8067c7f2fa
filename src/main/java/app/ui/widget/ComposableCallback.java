/*
 * Adapts one stored callback into a two-argument function that renders one of four composable
 * screens. The variant chosen at construction picks the target: 0 CloseableScreen, 1 FinishScreen,
 * 2 WeatherScreen, and any other value AppTheme. Each branch casts the stored callback to the type
 * its target expects and passes the composer from the first argument. It also forwards
 * changedFlags, with its lowest bit set, through K.e_2.W.
 */
package app.ui.widget;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableCallback implements Function2 {
    public final int variant;
    public final Function $callback;
    /**
     * Each call forwards this with bit 1 ORed in, e.g. 6 becomes 7 and 7 stays 7.
     */
    public final int changedFlags;

    public ComposableCallback(Function callback, int changedFlags, int variant) {
        this.variant = variant;
        this.$callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        K.r_2 composer = (K.r_2) obj;
        Integer changed = (Integer) obj2;
        switch (variant) {
            case 0: {
                // Unboxing a null second argument throws NullPointerException before any screen is
                // called.
                changed.intValue();
                Function0 close = (Function0) this.$callback;
                Intrinsics.checkNotNullParameter(close, "$close");
                app.main.MainScreenKt.CloseableScreen(close, composer, K.e_2.W(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                Function0 onFinish = (Function0) this.$callback;
                Intrinsics.checkNotNullParameter(onFinish, "$onFinish");
                app.screens.AppScreens.FinishScreen(onFinish, composer, K.e_2.W(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                changed.intValue();
                Function0 onFinish = (Function0) this.$callback;
                Intrinsics.checkNotNullParameter(onFinish, "$onFinish");
                app.weather.util.WeatherUtils.WeatherScreen(onFinish, composer, K.e_2.W(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                // The default branch needs a callback that is both a Function2 and an S.b_2;
                // anything else fails a cast with ClassCastException.
                Function2 content = (Function2) this.$callback;
                Intrinsics.checkNotNullParameter(content, "$content");
                int flags = K.e_2.W(this.changedFlags | 1);
                app.screens.AppScreens.AppTheme((S.b_2) content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
