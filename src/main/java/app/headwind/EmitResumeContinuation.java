/*
 * A second frame for MappingFlowCollector.emit, storing its owner collector, the resumed result
 * and the state label.
 */
package app.headwind;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitResumeContinuation extends ContinuationImpl {
    public final MappingFlowCollector owner;
    public Object result;
    public int label;

    public EmitResumeContinuation(MappingFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters the owner's emit with a null value and this frame, and passes its return value
        // back.
        return this.owner.emit(null, this);
    }
}
