// Stand-in for Compose's ProvidableCompositionLocal: a key with its default value.
package K;

public class B_2 {
    public final Object a;

    public B_2(Object defaultValue) {
        this.a = defaultValue;
    }
}
