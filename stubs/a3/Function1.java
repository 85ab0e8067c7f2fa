// Stand-in for Kotlin's Function1.
package a3;

public interface Function1<P, R> extends N2.Function<R>, kotlin.jvm.functions.Function1<P, R> {
}
