package app.headwind;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The state machines of HeadwindPreferences.call and fetch and MappingFlowCollector.emit over their
 * continuations. On resume the arguments are null and the state comes back from the continuation.
 */
public final class HeadwindStateMachines {
    private HeadwindStateMachines() {
    }

    public static Object call(Context context, Continuation continuation) {
        CallContinuation state;
        if (continuation instanceof CallContinuation && (((CallContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (CallContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new CallContinuation(continuation);
        }
        Object result = state.result;
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.label = 1;
                result = FlowKt.first(HeadwindPreferencesKt.dataStore(context).b(), state);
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
        return HeadwindPreferences.INSTANCE.readStats((s1.b_2) result);
    }

    /** The key is read inside the flow, as the continuation keeps no key for the resume. */
    public static Object fetch(Context context, s1.e_2 key, Continuation continuation) {
        FetchContinuation state;
        if (continuation instanceof FetchContinuation && (((FetchContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (FetchContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new FetchContinuation(continuation);
        }
        Object result = state.result;
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.label = 1;
                result = FlowKt.first(FlowKt.map(HeadwindPreferencesKt.dataStore(context).b(), (preferences, c) -> preferences.get(key)), state);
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
        return result;
    }

    /** Either of emit's continuations may re-enter it; a first call makes an EmitContinuation. */
    public static Object emit(MappingFlowCollector owner, FlowCollector downstream, Object value, Continuation continuation) {
        Object result;
        if (continuation instanceof EmitContinuation first && (first.label & Integer.MIN_VALUE) != 0) {
            first.label -= Integer.MIN_VALUE;
            result = first.result;
        } else if (continuation instanceof EmitResumeContinuation second && (second.label & Integer.MIN_VALUE) != 0) {
            second.label -= Integer.MIN_VALUE;
            result = second.result;
        } else {
            EmitContinuation state = new EmitContinuation(owner, continuation);
            state.label = 1;
            result = downstream.emit(owner.map(value), state);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
