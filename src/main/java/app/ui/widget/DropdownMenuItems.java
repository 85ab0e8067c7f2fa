/*
 * Fills an open dropdown menu from a list of DropdownOption items, each labelled by a variant-1
 * DropdownLabel with the option's name. onSelected receives the clicked option, and the shared
 * expanded state then closes the menu.
 */
package app.ui.widget;

import K.f0_2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One menu item per option, showing its name. Clicking an item passes its option on and closes
 * the menu.
 */
public final class DropdownMenuItems implements Function3 {
    public final List items;
    public final Function1 onSelected;
    public final f0_2 expanded;

    public DropdownMenuItems(List items, Function1 onSelected, f0_2 expanded) {
        this.items = items;
        this.onSelected = onSelected;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        K.r_2 composer = (K.r_2) composerObj;
        for (Object item : this.items) {
            DropdownOption option = (DropdownOption) item;
            // Each click lambda captures its own option, and onSelected runs before expanded is
            // set to false.
            Function0 onClick = () -> {
                this.onSelected.invoke(option);
                this.expanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            };
            G.DropdownMenuItem.a(S.c_2.c(-1221408446, new DropdownLabel(option.name, 1), composer), onClick, composer);
        }
        return Unit.INSTANCE;
    }
}
