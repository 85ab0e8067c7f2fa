package app.ui.widget;

/**
 * Re-runs one screen with the captured flags. The variant picks the screen: 0 CloseableScreen, 1
 * FinishScreen, 2 WeatherScreen, anything else AppTheme.
 */
public final class ComposableCallback implements a3.Function2 {
    public final int variant;
    public final N2.Function $callback;
    public final int changedFlags;

    public ComposableCallback(N2.Function callback, int changedFlags, int variant) {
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
                // The changed argument is only dereferenced, so a null throws.
                changed.intValue();
                a3.Function0 close = (a3.Function0) this.$callback;
                b3.Intrinsics.e(close, "$close");
                // Bit 1 is always added to the captured flags before passing them through K.e_2.W.
                app.main.MainScreenKt.CloseableScreen(close, composer, K.e_2.W(this.changedFlags | 1));
                return N2.Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                a3.Function0 onFinish = (a3.Function0) this.$callback;
                b3.Intrinsics.e(onFinish, "$onFinish");
                app.screens.AppScreens.FinishScreen(onFinish, composer, K.e_2.W(this.changedFlags | 1));
                return N2.Unit.INSTANCE;
            }
            case 2: {
                changed.intValue();
                a3.Function0 onFinish = (a3.Function0) this.$callback;
                b3.Intrinsics.e(onFinish, "$onFinish");
                app.weather.util.WeatherUtils.WeatherScreen(onFinish, composer, K.e_2.W(this.changedFlags | 1));
                return N2.Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                // For this variant the callback must be an S.b_2, or the cast below throws.
                a3.Function2 content = (a3.Function2) this.$callback;
                b3.Intrinsics.e(content, "$content");
                int flags = K.e_2.W(this.changedFlags | 1);
                app.screens.AppScreens.AppTheme((S.b_2) content, composer, flags);
                return N2.Unit.INSTANCE;
            }
        }
    }
}
