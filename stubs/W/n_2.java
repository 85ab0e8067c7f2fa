// Stand-in for Compose's Modifier companion, the empty modifier.
package W;

public final class n_2 extends q_2 {
    public static final n_2 b = new n_2();

    private n_2() {
        super(java.util.List.of());
    }
}
