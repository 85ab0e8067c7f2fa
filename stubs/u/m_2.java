// Stand-in for Compose's PressInteraction.Release of a press.
package u;

public final class m_2 implements n_2 {
    public final l_2 a;

    public m_2(l_2 press) {
        this.a = press;
    }
}
