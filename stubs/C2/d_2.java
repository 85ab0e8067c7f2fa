// Stand-in for a Compose singleton lambda: the label of the button in WindPanelLambda.
package C2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class d_2 implements Function3 {
    public static final S.b_2 a = new S.b_2(new d_2(), false, -1);

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        G.v1_2.a("OK", (K.r_2) composer);
        return Unit.INSTANCE;
    }
}
