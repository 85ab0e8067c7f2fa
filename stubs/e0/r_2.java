// Stand-in for Compose's Updater.set.
package e0;

public final class r_2 {
    private r_2() {
    }

    // Remembers the hash (taking the slot the caller skipped while inserting) and sets it on the current node.
    public static void q(int hash, K.r_2 composer, int value, Object setter) {
        if (composer.O) composer.I();
        composer.c0(Integer.valueOf(hash));
        K.e_2.T(composer, setter, Integer.valueOf(value));
    }
}
