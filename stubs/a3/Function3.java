// Stand-in for Kotlin's Function3: the same type as o_2, for classes that override invoke.
package a3;

public interface Function3<P1, P2, P3, R> extends N2.Function<R>, o_2<P1, P2, P3, R> {
    @Override
    default R m(P1 p1, P2 p2, P3 p3) {
        return invoke(p1, p2, p3);
    }

    @Override
    R invoke(P1 p1, P2 p2, P3 p3);
}
