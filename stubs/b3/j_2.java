// Stand-in for the Kotlin file class that owns the functions that references point at.
package b3;

public final class j_2 {
    private j_2() {
    }
}
