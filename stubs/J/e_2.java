// Stand-in for Material 3's FilledTextFieldTokens: colour role tokens and disabled opacities.
package J;

public final class e_2 {
    /**
     * Colour roles are plain ints here, whereas the library's tokens are ColorSchemeKeyTokens enum
     * values.
     */
    private static final int ERROR = 2, ON_SURFACE = 18, ON_SURFACE_VARIANT = 19, PRIMARY = 26, CONTAINER = 39;
    public static final float a = 0.38F, b = 0.38F, c = 0.38F, d = 0.38F, e = 0.38F;
    public static final int v = ON_SURFACE, z = ON_SURFACE, j = ON_SURFACE, q = ON_SURFACE, h = CONTAINER,
        g = PRIMARY, p = ERROR, u = PRIMARY, f = ON_SURFACE_VARIANT, i = ON_SURFACE, o = ERROR,
        x = ON_SURFACE_VARIANT, B = ON_SURFACE_VARIANT, l = ON_SURFACE, s = ERROR, y = ON_SURFACE_VARIANT,
        D = ON_SURFACE_VARIANT, n = ON_SURFACE, t = ERROR, w = PRIMARY, A = ON_SURFACE_VARIANT, k = ON_SURFACE,
        r = ERROR, C = ON_SURFACE_VARIANT, m = ON_SURFACE;
}
