// Stand-in for Compose's MutableState: a write of a new value recomposes the live compositions.
package K;

import java.util.Objects;

public class f0_2<T> {
    private volatile T value;

    public f0_2(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        r_2.invalidateAll();
    }
}
