// Stand-in for Compose's rememberComposableLambda.
package S;

public final class c_2 {
    public static b_2 c(int key, Object block, K.r_2 composer) {
        return new b_2(block, true, key);
    }
}
