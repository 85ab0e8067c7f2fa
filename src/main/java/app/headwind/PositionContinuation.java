/*
 * Keeps a suspended HeadwindService.handle call's resumed value and step label, calling handle
 * again with itself when resumed.
 */
package app.headwind;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending HeadwindService.handle call.
public final class PositionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HeadwindService owner;

    public PositionContinuation(HeadwindService owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the top bit leaves the step number in the low bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
