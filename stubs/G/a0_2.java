// Stand-in for Material 3's menu anchor pointer-input block (no pointer events arrive here).
package G;

public final class a0_2 {
    public a0_2(V_2 handler, kotlin.coroutines.Continuation continuation) {
    }
}
