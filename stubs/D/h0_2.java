// Stand-in for Compose foundation's LocalTextSelectionColors (nothing provided by default).
package D;

public final class h0_2 {
    public static final K.B_2 a = new K.B_2(null);
}
