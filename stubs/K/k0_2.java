// Stand-in for Compose's MutableIntState.
package K;

/**
 * Stores the int boxed, unlike Compose's MutableIntState, which keeps it unboxed.
 */
public final class k0_2 extends f0_2<Integer> {
    public k0_2(int value) {
        super(value);
    }

    public int e() {
        return getValue();
    }

    public void h(int value) {
        setValue(value);
    }
}
