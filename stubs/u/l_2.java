// Stand-in for Compose's PressInteraction.Press: where the press began (packed offset).
package u;

public final class l_2 implements n_2 {
    public final long a;

    public l_2(long pressPosition) {
        this.a = pressPosition;
    }
}
