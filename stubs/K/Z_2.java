// Stand-in for Compose's structural equality policy of mutable state.
package K;

public final class Z_2 {
    public static final Z_2 o = new Z_2();
}
