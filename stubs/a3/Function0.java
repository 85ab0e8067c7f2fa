// Stand-in for Kotlin's Function0: the same type as a_2, for classes that override invoke.
package a3;

public interface Function0<R> extends N2.Function<R>, a_2<R> {
    @Override
    default R e() {
        return invoke();
    }

    @Override
    R invoke();
}
