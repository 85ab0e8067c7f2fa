/*
 * Combines a DiffResult and a StreamData into a kotlin Pair inside a suspend lambda of three
 * arguments. invoke builds a fresh instance for each call, stores both values on it and runs
 * invokeSuspend at once, so the instance that receives invoke keeps its own fields unchanged.
 */
package app.headwind;

import app.data.StreamData;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class FlowCollectLambda extends T2.i_2 implements Function3 {

    public DiffResult diffResult;

    public StreamData collector;

    /**
     * Set in the constructor; invoke maps 0 to 0 and any other value to 1.
     */
    public final int kind;

    public FlowCollectLambda(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        DiffResult diffResult = (DiffResult) obj;
        StreamData streamData = (StreamData) obj2;
        // The three arguments must be a DiffResult, a StreamData and the caller's continuation, or
        // these casts throw ClassCastException.
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                FlowCollectLambda flowCollectLambda = new FlowCollectLambda(3, continuation, 0);
                flowCollectLambda.diffResult = diffResult;
                flowCollectLambda.collector = streamData;
                return flowCollectLambda.invokeSuspend(Unit.INSTANCE);
            default:
                FlowCollectLambda flowCollectLambda2 = new FlowCollectLambda(3, continuation, 1);
                flowCollectLambda2.diffResult = diffResult;
                flowCollectLambda2.collector = streamData;
                return flowCollectLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        // For either kind the result is Pair(diffResult, collector); a failure result passed in is
        // rethrown first.
        if (i != 0) {
            ResultKt.throwOnFailure(obj);
            DiffResult diffResult = this.diffResult;
            StreamData streamData = this.collector;
            return new Pair(diffResult, streamData);
        }
        ResultKt.throwOnFailure(obj);
        DiffResult diffResult2 = this.diffResult;
        StreamData streamData2 = this.collector;
        return new Pair(diffResult2, streamData2);
    }
}
