/*
 * Zero-argument function reference that, when invoked, calls MainScreenKt.onFinish with the stored
 * onFinish callback and tab index state.
 */
package app.ui.widget;

import K.k0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FinishHandler extends FunctionReferenceImpl implements Function0 {
    public final int variant;
    public final Function0 onFinish;
    public final k0_2 tabIndexState;

    public FinishHandler(Function0 onFinish, k0_2 tabIndexState, int variant) {
        // Supplies the arity, owner class, name and JVM signature that FunctionReferenceImpl
        // reports for this reference.
        super(0, LineGraphKt.class, "onFinish",
                "MainScreen$onFinish(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableIntState;)V",
                0);
        this.variant = variant;
        this.onFinish = onFinish;
        this.tabIndexState = tabIndexState;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the variant does not change behaviour.
        switch (this.variant) {
            case 0:
                app.main.MainScreenKt.onFinish(this.onFinish, this.tabIndexState);
                return Unit.INSTANCE;
            default:
                app.main.MainScreenKt.onFinish(this.onFinish, this.tabIndexState);
                return Unit.INSTANCE;
        }
    }
}
