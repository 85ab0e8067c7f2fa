// Stand-in for Kotlin's Function2: the same type as n_2, for classes that override invoke.
package a3;

public interface Function2<P1, P2, R> extends N2.Function<R>, n_2<P1, P2, R> {
    @Override
    default R n(P1 p1, P2 p2) {
        return invoke(p1, p2);
    }

    @Override
    R invoke(P1 p1, P2 p2);
}
