package app.headwind;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume state for HeadwindPreferences.fetch: the resumed value and the label for where
 * to continue.
 */
public final class FetchContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // On resume both arguments are null, and fetch reads its state back from this
        // continuation.
        return HeadwindPreferences.fetch(null, null, this);
    }
}
