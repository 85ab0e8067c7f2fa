// Stand-in for Material 3's menu anchor click handler: toggles the dropdown.
package G;

public final class V_2 implements a3.Function0 {
    public final a3.Function1 onExpandedChange;
    public final boolean expanded;

    public V_2(K.f0_2 anchorType, a3.Function1 onExpandedChange, boolean expanded) {
        this.onExpandedChange = onExpandedChange;
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        onExpandedChange.invoke(!expanded);
        return N2.B_2.a;
    }
}
