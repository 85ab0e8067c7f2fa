// Stand-in for Compose's FontStyle (0 normal, 1 italic) equality.
package J0;

public final class i_2 {
    public static boolean a(int style, int other) {
        return style == other;
    }
}
