// Stand-in for Material's ripple node: its size flag, pending presses and state layer.
package F;

import java.util.ArrayList;

public class y_2 {
    public boolean E;
    public boolean x;
    public Object A;
    public F_2 B;
    public final Pending F = new Pending();
    public final ArrayList<u.n_2> ripples = new ArrayList<>();

    /** Presses that come before the node has a size. */
    public static final class Pending extends ArrayList<u.n_2> {
        public void a(u.n_2 press) {
            add(press);
        }
    }

    /** addRipple: a press starts one; a release or cancel ends the ripple of its press. */
    public void L0(u.n_2 interaction) {
        if (interaction instanceof u.l_2) ripples.add(interaction);
        else if (interaction instanceof u.m_2) ripples.remove(((u.m_2) interaction).a);
        else if (interaction instanceof u.k_2) ripples.remove(((u.k_2) interaction).a);
    }
}
