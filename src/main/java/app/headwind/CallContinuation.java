package app.headwind;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume state for HeadwindPreferences.call: the value it was resumed with and the label
 * telling it where to continue.
 */
public final class CallContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public CallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // On resume the call gets null for its argument and reads its state back from this
        // continuation.
        return HeadwindPreferences.call(null, this);
    }
}
