/*
 * A static suspend function written as an explicit state machine over ContextContinuation: a first
 * call stores its arguments and runs HeadwindService on the context, returning the suspension
 * marker if it suspends; a resumed call rethrows any failure, and both paths end in Unit.
 */
package app.extension;

import android.content.Context;

import app.chart.HeadwindExtension;
import app.headwind.ContextContinuation;
import app.headwind.HeadwindService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class KarooExtensions {
    private KarooExtensions() {
    }

    /**
     * Runs the extension's weather updates with the system and the extension as context. It
     * suspends until cancelled; on resume both arguments are null and the state comes back from
     * the continuation.
     */
    public static Object runWithContext(I2.c_2 karooSystem, Continuation continuation, Context context) {
        ContextContinuation state;
        // The sign bit of label marks a resuming continuation; clearing it leaves the real label
        // for the switch.
        if (continuation instanceof ContextContinuation && (((ContextContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (ContextContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ContextContinuation(continuation);
            state.karooSystem = karooSystem;
            state.context = context;
        }
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                // Set before the call, so a resume after suspension goes to case 1 rather than
                // into run again.
                state.label = 1;
                Object result = new HeadwindService((HeadwindExtension) state.context).run(state);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
