// Stand-in for Compose foundation's Modifier.padding(all).
package androidx.compose.foundation.layout;

public final class b_2 {
    public static W.q_2 f(W.q_2 modifier, float all) {
        return modifier.plus("padding");
    }
}
