// Stand-in for kotlinx.serialization's sealed-class descriptor builder step.
package E4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    private final d_2 owner;

    public c_2(d_2 owner, int variant) {
        this.owner = owner;
    }

    /**
     * Only annotations here; SealedClassSerializer also adds type and value elements.
     */
    @Override
    public Object invoke(Object builder) {
        ((G4.a_2) builder).b = owner.a;
        return Unit.INSTANCE;
    }
}
