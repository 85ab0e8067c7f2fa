// Stand-in for Kotlin's Intrinsics; e is inherited from k_2.
package b3;

public final class Intrinsics extends k_2 {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return a(first, second);
    }
}
