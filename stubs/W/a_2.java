// Stand-in for Compose's materializeModifier.
package W;

public final class a_2 {
    public static q_2 d(K.r_2 composer, q_2 modifier) {
        return modifier;
    }
}
