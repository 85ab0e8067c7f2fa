// Stand-in for Material 3's menu anchor click handler: toggles the dropdown.
package G;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class V_2 implements Function0 {
    public final Function1 onExpandedChange;
    public final boolean expanded;

    public V_2(K.f0_2 anchorType, Function1 onExpandedChange, boolean expanded) {
        this.onExpandedChange = onExpandedChange;
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        onExpandedChange.invoke(!expanded);
        return Unit.INSTANCE;
    }
}
