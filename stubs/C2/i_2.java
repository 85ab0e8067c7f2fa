// Stand-in for a Compose lambda that shows one label as text.
package C2;

public final class i_2 implements a3.n_2 {
    public final String label;
    public final int variant;

    public i_2(String label, int variant) {
        this.label = label;
        this.variant = variant;
    }

    @Override
    public Object n(Object composer, Object changed) {
        G.v1_2.a(label, (K.r_2) composer);
        return N2.B_2.a;
    }
}
