// Stand-in for a Compose tab's click lambda: selects its position in the state.
package C2;

public final class x_2 implements a3.a_2 {
    public final int index;
    public final K.k0_2 state;

    public x_2(int index, K.k0_2 state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public Object e() {
        state.h(index);
        return N2.B_2.a;
    }
}
