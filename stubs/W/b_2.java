// Stand-in for Compose's Alignment: the horizontal Start alignment.
package W;

public final class b_2 {
    public static final String v = "Start";
}
