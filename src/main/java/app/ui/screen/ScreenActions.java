package app.ui.screen;

/**
 * The close action of the main screen, as MainScreenKt.onFinish does it.
 */
public final class ScreenActions {
    private ScreenActions() {
    }

    public static void handleClose(kotlin.jvm.functions.Function0 close, K.k0_2 tabIndex) {
        app.main.MainScreenKt.onFinish(close, tabIndex);
    }
}
