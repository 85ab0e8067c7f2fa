// Stand-in for Material's ripple StateLayer: keeps the hover/focus/drag interactions in force (nothing is drawn).
package F;

import java.util.ArrayList;
import java.util.List;

public final class F_2 {
    public final List<u.i_2> interactions = new ArrayList<>();

    public F_2(boolean bounded, Object rippleAlpha) {
    }

    /** An enter adds its interaction; an exit removes the enter it ends. */
    public void h(u.i_2 interaction, kotlinx.coroutines.CoroutineScope scope) {
        if (interaction instanceof u.e_2) interactions.remove(((u.e_2) interaction).a);
        else interactions.add(interaction);
    }
}
