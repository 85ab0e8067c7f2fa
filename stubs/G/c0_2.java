// Stand-in for Material 3's menu anchor semantics block: it sets the click.
package G;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c0_2 implements Function1 {
    public final V_2 handler;

    public c0_2(boolean expanded, String expandedDescription, String collapsedDescription, String toggleDescription,
            V_2 handler, w0.N0_2 keyboardController) {
        this.handler = handler;
    }

    @Override
    public Object invoke(Object receiver) {
        ((C0.j_2) receiver).onClick = handler;
        return Unit.INSTANCE;
    }
}
