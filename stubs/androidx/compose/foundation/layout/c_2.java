// Stand-in for Compose foundation's size modifiers: fillMaxWidth (a), fillMaxSize (b) and height.
package androidx.compose.foundation.layout;

public final class c_2 {
    public static final W.q_2 a = W.n_2.b.plus("fillMaxWidth");
    public static final W.q_2 b = W.n_2.b.plus("fillMaxSize");

    public static W.q_2 b(W.q_2 modifier, float height) {
        return modifier.plus("height");
    }
}
