// Stand-in for Compose's HoverInteraction.Exit of an enter.
package u;

public final class e_2 implements i_2 {
    public final d_2 a;

    public e_2(d_2 enter) {
        this.a = enter;
    }
}
