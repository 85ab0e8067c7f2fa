// Stand-in for Compose's Animatable: its value is set at once (nothing is drawn).
package q;

public final class c_2 {
    private Object value;

    public c_2(Object initial) {
        this.value = initial;
    }

    public Object c() {
        return value;
    }

    /** snapTo. */
    public void d(Object target) {
        value = target;
    }
}
