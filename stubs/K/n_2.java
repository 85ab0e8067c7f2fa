// Stand-in for Compose's Composer.Empty marker of an unwritten slot.
package K;

public final class n_2 {
    public static final Object a = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };
}
