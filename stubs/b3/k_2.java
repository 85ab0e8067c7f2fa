// Stand-in for Kotlin's Intrinsics (the generated name).
package b3;

public class k_2 {
    k_2() {
    }

    // checkNotNullParameter
    public static void e(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    // areEqual
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
