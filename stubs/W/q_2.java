// Stand-in for Compose's Modifier: a chain of elements.
package W;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    public final List<Object> elements;

    public q_2(List<Object> elements) {
        this.elements = elements;
    }

    /** then: this chain followed by other. */
    public q_2 e(q_2 other) {
        List<Object> all = new ArrayList<>(elements);
        all.addAll(other.elements);
        return new q_2(all);
    }

    /** This chain with one more element. */
    public q_2 plus(Object element) {
        List<Object> all = new ArrayList<>(elements);
        all.add(element);
        return new q_2(all);
    }

    /** The click action of the first semantics element that has one, or null. */
    public Object onClick() {
        for (Object o : elements) {
            if (o instanceof C0.j_2 && ((C0.j_2) o).onClick != null) return ((C0.j_2) o).onClick;
        }
        return null;
    }
}
