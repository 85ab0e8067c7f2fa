// Stand-in for Compose UI's Modifier.pointerInput(key, block).
package p0;

public final class x_2 {
    public static W.q_2 a(W.q_2 modifier, Object key, Object block) {
        return modifier.plus(block);
    }
}
