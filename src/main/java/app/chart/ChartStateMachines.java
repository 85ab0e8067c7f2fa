/*
 * Runs two suspending lookups by hand over continuations. fetch waits for the first value of
 * DataRepository.nearest, and load calls DataRepository.fetch and returns that location's current
 * weather. Each keeps its step in a continuation's label. When a call returns COROUTINE_SUSPENDED
 * it is returned straight to the caller, and a later re-entry with the label's sign bit set takes
 * the stored result instead of starting again. throwOnFailure rethrows a failure held in a result.
 */
package app.chart;

import app.weather.ForecastLocation;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The state machines of DataRepository.fetch and DataLoader.load over their continuations. On
 * resume the position is null and the state comes back from the continuation.
 */
public final class ChartStateMachines {
    /**
     * Returned by resumed when no continuation is re-entering, so that fetch starts the flow. It
     * is compared by identity, so no real result can equal it.
     */
    private static final Object FIRST_CALL = new Object();

    private ChartStateMachines() {
    }

    /** The position is applied inside the flow, as the continuations keep no position for the resume. */
    public static Object fetch(DataRepository owner, GpsCoordinates position, Continuation continuation) {
        Object result = resumed(continuation);
        if (result == FIRST_CALL) {
            // A first call wraps the caller's continuation. Label 1 marks that the next entry is
            // the resume after first.
            FetchContinuation state = new FetchContinuation(owner, continuation);
            state.label = 1;
            result = FlowKt.first(owner.nearest(position), state);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        ResultKt.throwOnFailure(result);
        return result;
    }

    // Any of fetch's continuations re-entering it: its sign bit cleared, the result it stored.
    private static Object resumed(Continuation c) {
        // Integer.MIN_VALUE is the sign bit alone, so subtracting it clears just that bit; for
        // example, a label of MIN_VALUE + 1 becomes 1.
        int bit = Integer.MIN_VALUE;
        if (c instanceof FetchContinuation x && (x.label & bit) != 0) { x.label -= bit; return x.result; }
        if (c instanceof LoadContinuation x && (x.label & bit) != 0) { x.label -= bit; return x.result; }
        if (c instanceof OutputContinuation x && (x.label & bit) != 0) { x.label -= bit; return x.result; }
        if (c instanceof RefreshContinuation x && (x.label & bit) != 0) { x.label -= bit; return x.result; }
        if (c instanceof SubscribeContinuation x && (x.label & bit) != 0) { x.label -= bit; return x.result; }
        if (c instanceof UpdateContinuation x && (x.label & bit) != 0) { x.label -= bit; return x.result; }
        return FIRST_CALL;
    }

    public static Object load(DataLoader owner, DataRepository repository, GpsCoordinates position, Continuation continuation) {
        DelegatingContinuation state;
        // A DelegatingContinuation with the sign bit set is this call being resumed, so its label
        // and result are reused. Any other continuation belongs to the caller and gets a new
        // wrapper.
        if (continuation instanceof DelegatingContinuation && (((DelegatingContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (DelegatingContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new DelegatingContinuation(owner, continuation);
        }
        Object result = state.result;
        // Label 0 starts the fetch, and label 1 takes its result after a suspension. Any other
        // label throws.
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.owner = owner;
                state.label = 1;
                result = repository.fetch(position, state);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A null location gives null weather, so load returns null when the stored forecast has no
        // locations.
        return result == null ? null : ((ForecastLocation) result).getCurrent();
    }
}
