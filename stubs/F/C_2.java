// Stand-in for Material's RippleContainer: one host view per ripple node.
package F;

import java.util.HashMap;
import java.util.Map;

public final class C_2 {
    private final Map<a_2, u_2> views = new HashMap<>();

    public static C_2 a(Object host) {
        return new C_2();
    }

    /** The host view of a ripple node, made on first use. */
    public u_2 a(a_2 node) {
        return views.computeIfAbsent(node, n -> new u_2());
    }
}
