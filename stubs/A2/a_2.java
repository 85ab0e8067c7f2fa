// Stand-in for Compose's empty (value) -> Unit callback, such as a read-only field's onValueChange.
package A2;

public final class a_2 implements a3.k_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object q(Object value) {
        return N2.B_2.a;
    }
}
