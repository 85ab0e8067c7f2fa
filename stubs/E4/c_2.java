// Stand-in for kotlinx.serialization's sealed-class descriptor builder step.
package E4;

public final class c_2 implements a3.k_2 {
    private final d_2 owner;

    public c_2(d_2 owner, int variant) {
        this.owner = owner;
    }

    @Override
    public Object q(Object builder) {
        ((G4.a_2) builder).b = owner.a;
        return N2.B_2.a;
    }
}
