// Stand-in for Compose's HoverInteraction.Enter.
package u;

public final class d_2 implements i_2 {
}
