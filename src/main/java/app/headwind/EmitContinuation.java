/*
 * Continuation frame for MappingFlowCollector.emit that keeps the owning collector, the resumed
 * result and the state label between suspensions.
 */
package app.headwind;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final MappingFlowCollector owner;
    public Object result;
    public int label;

    public EmitContinuation(MappingFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling emit again on the same owner with a null value and this frame, and
        // returns emit's result.
        return this.owner.emit(null, this);
    }
}
