// Stand-in for a Compose lambda that shows one label as text.
package C2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class i_2 implements Function2 {
    public final String label;
    public final int variant;

    public i_2(String label, int variant) {
        this.label = label;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        G.v1_2.a(label, (K.r_2) composer);
        return Unit.INSTANCE;
    }
}
