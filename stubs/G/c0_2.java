// Stand-in for Material 3's menu anchor semantics block: description, state and click.
package G;

public final class c0_2 implements a3.Function1 {
    public final boolean expanded;
    public final String expandedDescription;
    public final String collapsedDescription;
    public final String toggleDescription;
    public final V_2 handler;
    public final w0.N0_2 keyboardController;

    public c0_2(boolean expanded, String expandedDescription, String collapsedDescription, String toggleDescription,
            V_2 handler, w0.N0_2 keyboardController) {
        this.expanded = expanded;
        this.expandedDescription = expandedDescription;
        this.collapsedDescription = collapsedDescription;
        this.toggleDescription = toggleDescription;
        this.handler = handler;
        this.keyboardController = keyboardController;
    }

    @Override
    public Object invoke(Object receiver) {
        C0.j_2 semantics = (C0.j_2) receiver;
        semantics.stateDescription = expanded ? expandedDescription : collapsedDescription;
        semantics.contentDescription = toggleDescription;
        semantics.onClick = handler;
        return N2.B_2.a;
    }
}
