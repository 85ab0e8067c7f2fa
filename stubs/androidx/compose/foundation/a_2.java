// Stand-in for Compose foundation's Modifier.background(color, shape).
package androidx.compose.foundation;

public final class a_2 {
    public static W.q_2 a(W.q_2 modifier, long color, Object shape) {
        return modifier.plus("background");
    }
}
