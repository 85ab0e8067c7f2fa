package app.ui.widget;

import K.k0_2;

/**
 * The variant is stored but has no effect.
 */
public final class FinishHandler extends b3.i_2 implements a3.Function0 {
    public final int variant;
    public final a3.Function0 onFinish;
    public final k0_2 tabIndexState;

    public FinishHandler(a3.Function0 onFinish, k0_2 tabIndexState, int variant) {
        super(0, b3.j_2.class, "onFinish",
                "MainScreen$onFinish(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableIntState;)V",
                0);
        this.variant = variant;
        this.onFinish = onFinish;
        this.tabIndexState = tabIndexState;
    }

    @Override
    public final Object invoke() {
        // Both cases run MainScreenKt.onFinish with the captured callback and tab state.
        switch (this.variant) {
            case 0:
                app.main.MainScreenKt.onFinish(this.onFinish, this.tabIndexState);
                return N2.Unit.INSTANCE;
            default:
                app.main.MainScreenKt.onFinish(this.onFinish, this.tabIndexState);
                return N2.Unit.INSTANCE;
        }
    }
}
