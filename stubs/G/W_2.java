// Stand-in for Material 3's ExposedDropdownMenuBoxScope: the box's state and its menu.
package G;

import kotlin.jvm.functions.Function1;

public final class W_2 {
    public final Object a;
    public final boolean b;
    public final String c;
    public final String d;
    public final String e;
    public final w0.N0_2 f;
    public final K.f0_2 g;
    public final Function1 h;

    public W_2(Object focusRequester, boolean expanded, String expandedDescription, String collapsedDescription,
            String toggleDescription, w0.N0_2 keyboardController, K.f0_2 anchorType, Function1 onExpandedChange) {
        this.a = focusRequester;
        this.b = expanded;
        this.c = expandedDescription;
        this.d = collapsedDescription;
        this.e = toggleDescription;
        this.f = keyboardController;
        this.g = anchorType;
        this.h = onExpandedChange;
    }

    /** ExposedDropdownMenu: records the menu and, while expanded, composes its items. */
    public void a(boolean expanded, Object onDismissRequest, W.q_2 modifier, Object scrollState,
            boolean matchTextFieldWidth, Object shape, long containerColor, float tonalElevation, float shadowElevation,
            Object border, S.b_2 content, K.r_2 composer, int changed, int changed1) {
        // A collapsed menu composes nothing at once here, while Material 3 keeps it shown until
        // its exit animation ends.
        if (!expanded) return;
        K.Node node = composer.start("menu");
        content.invoke(node, composer, 0);
        composer.end();
    }
}
