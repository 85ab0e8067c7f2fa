// Stand-in for Compose's Color: an sRGB ARGB colour packed in the high half of a long; 16 is Unspecified.
package d0;

public final class t_2 {
    public static final long b = 0xFF000000L << 32;
    public static final long c = 0xFFFFFFFFL << 32;
    public static final long g = 16L;
    public final long a;

    public t_2(long value) {
        this.a = value;
    }

    /** copy(alpha): the colour with another alpha. */
    public static long b(float alpha, long color) {
        long argb = color >>> 32;
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ((a << 24) | (argb & 0xFFFFFFL)) << 32;
    }
}
