// Stand-in for Compose graphics' Color(argb) and Color.toArgb().
package app.graphics;

public final class I_2 {
    /** Color(argb): packs an ARGB int into the high half of a colour long. */
    public static long c(int argb) {
        return ((long) argb & 0xffffffffL) << 32;
    }

    /** toArgb. */
    public static int C(long color) {
        return (int) (color >>> 32);
    }
}
