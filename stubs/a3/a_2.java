// Stand-in for Kotlin's () -> R function type; e is invoke.
package a3;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    R e();

    @Override
    default R invoke() {
        return e();
    }
}
