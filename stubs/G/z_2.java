// Stand-in for Material 3's LocalColorScheme and colour-token lookup (baseline light scheme).
package G;

public final class z_2 {
    private static final int[] LIGHT = {0, 0xFFFEF7FF, 0xFFB3261E, 0xFFF9DEDC, 0xFFF5EFF7, 0xFFD0BCFF, 0xFF322F35,
        0xFF1D1B20, 0xFFFFFFFF, 0xFF410E0B, 0xFFFFFFFF, 0xFF21005D, 0xFF21005D, 0xFF4F378B, 0xFFFFFFFF, 0xFF1D192B,
        0xFF1D192B, 0xFF4A4458, 0xFF1D1B20, 0xFF49454F, 0xFFFFFFFF, 0xFF31111D, 0xFF31111D, 0xFF633B48, 0xFF79747E,
        0xFFCAC4D0, 0xFF6750A4, 0xFFEADDFF, 0xFFEADDFF, 0xFFD0BCFF, 0xFF000000, 0xFF625B71, 0xFFE8DEF8, 0xFFE8DEF8,
        0xFFCCC2DC, 0xFFFEF7FF, 0xFFFEF7FF, 0xFFF3EDF7, 0xFFECE6F0, 0xFFE6E0E9, 0xFFF7F2FA, 0xFFFFFFFF, 0xFFDED8E1,
        0xFF6750A4, 0xFFE7E0EC, 0xFF7D5260, 0xFFFFD8E4, 0xFFFFD8E4, 0xFFEFB8C8};

    public static final K.B_2 a = new K.B_2(light());

    private static x_2 light() {
        long[] roles = new long[LIGHT.length];
        roles[0] = 16L;
        for (int i = 1; i < LIGHT.length; i++) roles[i] = app.graphics.I_2.c(LIGHT[i]);
        return new x_2(roles);
    }

    /** The colour of a role token in the scheme. */
    public static long a(x_2 scheme, int token) {
        return scheme.roles[token];
    }

    /** The colour of a role token in the current scheme. */
    public static long b(int token, K.r_2 composer) {
        return a((x_2) composer.l(a), token);
    }
}
