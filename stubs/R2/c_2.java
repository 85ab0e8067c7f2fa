// Stand-in for Kotlin's Continuation.
package R2;

public interface c_2 extends kotlin.coroutines.Continuation<Object> {
}
