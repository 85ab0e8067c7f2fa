package app.ui.widget;

import K.k0_2;

public final class SelectTabAction implements a3.Function0 {
    public final int $index;
    public final k0_2 $tabIndex$delegate;

    /**
     * The index is not checked against the tab count.
     */
    public SelectTabAction(int index, k0_2 tabIndex) {
        this.$index = index;
        this.$tabIndex$delegate = tabIndex;
    }

    @Override
    public final Object invoke() {
        k0_2 tabIndexState = this.$tabIndex$delegate;
        b3.Intrinsics.e(tabIndexState, "$tabIndex$delegate");
        tabIndexState.h(this.$index);
        return N2.Unit.INSTANCE;
    }
}
