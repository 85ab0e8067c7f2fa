// Stand-in for Compose foundation's TextSelectionColors.
package D;

public final class g0_2 {
    public final long a;
    public final long b;

    public g0_2(long handleColor, long backgroundColor) {
        this.a = handleColor;
        this.b = backgroundColor;
    }
}
