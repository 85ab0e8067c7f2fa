// Stand-in for Kotlin's SuspendLambda; i is create.
package T2;

import kotlin.coroutines.Continuation;

// Built on ContinuationImpl: the real SuspendLambda is a Function<Object>, which subclasses that
// implement a raw FunctionN cannot also be in Java.
public abstract class i_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements kotlin.coroutines.jvm.internal.SuspendFunction {
    public final int arity;

    public i_2(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public Continuation i(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return i(completion, value);
    }
}
