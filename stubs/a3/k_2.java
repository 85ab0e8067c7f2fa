// Stand-in for Kotlin's (P) -> R function type, the same type as Function1; q is invoke.
package a3;

public interface k_2<P, R> extends Function1<P, R> {
    R q(P p);

    @Override
    default R invoke(P p) {
        return q(p);
    }
}
