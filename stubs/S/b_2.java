// Stand-in for Compose's ComposableLambda: a composable block callable with any of its shapes.
package S;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class b_2 implements Function2, Function3 {
    public final Object block;

    public b_2(Object block, boolean tracked, int key) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return K.Node.call(block, composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return K.Node.call(block, scope, composer, changed);
    }
}
