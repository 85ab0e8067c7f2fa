// Stand-in for Kotlin's SuspendLambda; s is invokeSuspend and i is create.
package T2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

// Built on ContinuationImpl: the real SuspendLambda is a Function<Object>, which subclasses that
// implement a raw FunctionN cannot also be in Java.
public abstract class i_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements R2.c_2, kotlin.coroutines.jvm.internal.SuspendFunction {
    public final int arity;

    public i_2(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    // A subclass overrides s or invokeSuspend; each runs the other.
    public Object s(Object result) {
        return invokeSuspend(result);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return s(result);
    }

    public Continuation i(Continuation completion, Object value) {
        return i(completion instanceof R2.c_2 ? (R2.c_2) completion : new Forward(completion), value);
    }

    public R2.c_2 i(R2.c_2 completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return i(completion, value);
    }

    // Lets a real continuation complete a lambda whose i takes the short name.
    private static final class Forward implements R2.c_2 {
        private final Continuation<Object> target;

        Forward(Continuation<Object> target) {
            this.target = target;
        }

        @Override
        public CoroutineContext getContext() {
            return target.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            target.resumeWith(result);
        }
    }
}
