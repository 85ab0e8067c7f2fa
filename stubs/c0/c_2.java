// Stand-in for Compose's Offset: x and y floats packed in one long (x in the high half).
package c0;

public final class c_2 {
    public final long a;

    public c_2(long packed) {
        this.a = packed;
    }

    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float e(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    /** getDistance. */
    public static float c(long offset) {
        float x = d(offset), y = e(offset);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** minus. */
    public static long g(long a, long b) {
        long x = Float.floatToRawIntBits(d(a) - d(b));
        long y = Float.floatToRawIntBits(e(a) - e(b));
        return (x << 32) | (y & 0xffffffffL);
    }
}
