package app.ui.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows one text: the field's label (variant 0) or an option's name in the menu (variant 1). A
 * null label shows nothing.
 */
public final class DropdownLabel implements Function2 {
    public final String text;

    public DropdownLabel(String text, int variant) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (this.text != null) {
            G.v1_2.a(this.text, (K.r_2) composer);
        }
        return Unit.INSTANCE;
    }
}
