// Stand-in for the data-class hash helper and the ordinal of an enum stored as ordinal + 1.
package q;

public final class i_2 {
    private i_2() {
    }

    public static int c(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int e(int value) {
        return value - 1;
    }
}
