// Stand-in for Kotlin's Function, the supertype of every function value.
package N2;

public interface Function<R> extends kotlin.Function<R> {
}
