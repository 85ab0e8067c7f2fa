package app.ui.widget;

import K.f0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the dropdown menu. The variant has no effect.
 */
public final class DismissDropdownAction implements Function0 {
    public final f0_2 expanded;

    public DismissDropdownAction(f0_2 expanded, int variant) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        this.expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
