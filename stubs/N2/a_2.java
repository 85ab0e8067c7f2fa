// Stand-in for Kotlin's Result helpers.
package N2;

public final class a_2 {
    private a_2() {
    }

    // throwOnFailure: rethrows the failure a Result holds.
    public static void e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
