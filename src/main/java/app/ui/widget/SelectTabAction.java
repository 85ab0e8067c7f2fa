/*
 * Action that, when invoked, writes its fixed index into the shared tab index state through h.
 */
package app.ui.widget;

import K.k0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SelectTabAction implements Function0 {
    public final int $index;
    public final k0_2 $tabIndex$delegate;

    public SelectTabAction(int index, k0_2 tabIndex) {
        this.$index = index;
        this.$tabIndex$delegate = tabIndex;
    }

    @Override
    public final Object invoke() {
        k0_2 tabIndexState = this.$tabIndex$delegate;
        Intrinsics.checkNotNullParameter(tabIndexState, "$tabIndex$delegate");
        // Every call writes the same index, so repeated calls leave the value unchanged.
        tabIndexState.h(this.$index);
        return Unit.INSTANCE;
    }
}
