// Stand-in for Compose's PressInteraction.Cancel of a press.
package u;

public final class k_2 implements n_2 {
    public final l_2 a;

    public k_2(l_2 press) {
        this.a = press;
    }
}
