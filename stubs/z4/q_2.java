// Stand-in for kotlinx.coroutines' ScopeCoroutine; c0 is makeCompletingOnce.
package z4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

public class q_2<T> extends AbstractCoroutine<T> {
    public static final Object WAITING_CHILDREN = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    public final Continuation<T> uCont;

    public q_2(CoroutineContext context, Continuation<T> uCont) {
        super(context, true, true);
        this.uCont = uCont;
    }

    public final Object c0(Object proposedUpdate) {
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }

    public static Object unbox(Object state) {
        return JobSupportKt.unboxState(state);
    }

    @Override
    protected void afterResume(Object state) {
        uCont.resumeWith(state instanceof CompletedExceptionally
                ? kotlin.ResultKt.createFailure(((CompletedExceptionally) state).cause) : state);
    }

    // Completing once the children have ended resumes the caller too.
    @Override
    protected void afterCompletion(Object state) {
        // Resumes the caller directly on this thread, unlike kotlinx.coroutines' ScopeCoroutine,
        // which resumes it cancellably through its dispatcher.
        afterResume(state);
    }
}
