// Stand-in for Compose foundation's Arrangement: Top.
package v;

public final class j_2 {
    public static final String c = "Top";
}
