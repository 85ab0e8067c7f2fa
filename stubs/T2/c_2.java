// Stand-in for Kotlin's ContinuationImpl; s is invokeSuspend.
package T2;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements R2.c_2 {
    public c_2(R2.c_2 completion) {
        super(completion);
    }

    public abstract Object s(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return s(result);
    }
}
