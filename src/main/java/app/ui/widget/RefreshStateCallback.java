package app.ui.widget;

import K.f0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes each value it receives into the state: the dropdown's expanded flag (variant 0) or the
 * connection answer of the Karoo system (variant 1). Variant 2 ends a refresh: any answer clears
 * the refreshing flag.
 */
public final class RefreshStateCallback implements Function1 {
    public final f0_2 state;
    public final int variant;

    public RefreshStateCallback(f0_2 state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(this.variant == 2 ? Boolean.FALSE : value);
        return Unit.INSTANCE;
    }
}
