package app.ui.widget;

import K.f0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The arrow at the end of the dropdown field: up while the menu is open, down otherwise. The
 * variant has no effect.
 */
public final class DropdownTrailingIcon implements Function2 {
    public final f0_2 expanded;

    public DropdownTrailingIcon(int variant, f0_2 expanded) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        G.v1_2.a((Boolean) this.expanded.getValue() ? "▲" : "▼", (K.r_2) composer);
        return Unit.INSTANCE;
    }
}
