/*
 * Runs four suspending functions as state machines: each keeps an int label in its continuation
 * that says where to resume and switches on it. Before each suspending call it stores the next
 * label, so a COROUTINE_SUSPENDED result can be returned as is and the later resume jumps to the
 * step after that call. A continuation with the sign bit of its label set is read as a resume, and
 * the bit is cleared before the switch; otherwise a new continuation wraps the caller's. handle
 * keeps its values across suspensions on the HeadwindService, and failed and setLabel serve handle
 * alone.
 */
package app.headwind;

import android.content.Context;

import app.WeatherDataProvider;
import app.chart.ChartStateMachines;
import app.chart.GpsCoordinates;
import app.chart.HeadwindExtension;
import app.weather.WeatherForecast;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The state machines of HeadwindPreferences.call and fetch, HeadwindService.handle and
 * MappingFlowCollector.emit over their continuations. On resume the arguments are null and the state
 * comes back from the continuation (handle's locals from the service).
 */
public final class HeadwindStateMachines {
    private HeadwindStateMachines() {
    }

    /**
     * Gets the stored stats: waits for the first preferences value from the data store, then has
     * HeadwindPreferences.readStats turn it into the result.
     */
    public static Object call(Context context, Continuation continuation) {
        CallContinuation state;
        // A CallContinuation with the sign bit set is a resume, and removing the bit gives back
        // label 0 or 1; anything else starts over with a new CallContinuation around the caller's
        // continuation.
        if (continuation instanceof CallContinuation && (((CallContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (CallContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new CallContinuation(continuation);
        }
        Object result = state.result;
        switch (state.label) {
            case 0:
                // The label is set to 1 before first is called, so a suspension resumes in case 1,
                // where result already holds the preferences value.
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
                // The value under key in the first preferences is returned the same way, whether
                // first answered at once or through a resume in case 1.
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
        // A set sign bit on either continuation type means downstream.emit suspended earlier;
        // nothing follows the emit, so only its result is checked for a failure.
        if (continuation instanceof EmitContinuation first && (first.label & Integer.MIN_VALUE) != 0) {
            first.label -= Integer.MIN_VALUE;
            result = first.result;
        } else if (continuation instanceof EmitResumeContinuation second && (second.label & Integer.MIN_VALUE) != 0) {
            second.label -= Integer.MIN_VALUE;
            result = second.result;
        } else {
            // On a first call the value is mapped by the owner's kind and passed downstream under
            // label 1; if that suspends, the resume comes back through the branches above.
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

    /** Either of handle's continuations may re-enter it; a first call makes a PositionContinuation. */
    public static Object handle(HeadwindService owner, HeadwindExtension extension, GpsCoordinates position, Continuation continuation) throws Exception {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ContinuationImpl state;
        Object result = null;
        int label = 0;
        if (continuation instanceof PositionContinuation x && (x.label & Integer.MIN_VALUE) != 0) {
            state = x; result = x.result; label = x.label -= Integer.MIN_VALUE;
        } else if (continuation instanceof WeatherContinuation x && (x.label & Integer.MIN_VALUE) != 0) {
            state = x; result = x.result; label = x.label -= Integer.MIN_VALUE;
        } else {
            state = new PositionContinuation(owner, continuation);
        }
        // The cases fall through in the order 0, 1, 2, 4, 5, so a step that answers at once runs
        // straight into the next; label 3 is reached only through failed. For example, a resume
        // with label 2 finds the forecast or its failure in result.
        switch (label) {
            case 0:
                // Without a position nothing is fetched, stored or recorded, and the caller gets
                // null.
                if (position == null) return null;
                owner.position = position;
                setLabel(state, 1);
                if ((result = HeadwindPreferences.call(extension, state)) == suspended) return result;
            case 1:
                ResultKt.throwOnFailure(result);
                owner.stats = (HeadwindStats) result;
                // now serves both outcomes: it becomes the success time on a good answer and the
                // failed-request time in failed.
                owner.now = System.currentTimeMillis();
                setLabel(state, 2);
                try {
                    result = WeatherDataProvider.OPEN_METEO.getWeatherData(extension.getKarooSystem(), List.of(owner.position), state);
                } catch (Exception e) {
                    return failed(owner, state, e);
                }
                if (result == suspended) return result;
            case 2:
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    return failed(owner, state, e);
                }
                owner.response = (WeatherForecast) result;
                setLabel(state, 4);
                // The forecast is saved as the new state before the stats are written, and it is
                // returned only after both steps.
                if ((result = HeadwindPreferences.INSTANCE.saveState(extension, new HeadwindState(owner.response), state)) == suspended) return result;
            case 4:
                ResultKt.throwOnFailure(result);
                setLabel(state, 5);
                // The success stats keep the earlier failed-request time from the stats read under
                // label 1.
                HeadwindStats success = new HeadwindStats(owner.now, owner.position, owner.stats.failedWeatherRequest, owner.response.getProvider());
                if ((result = owner.record(success, state)) == suspended) return result;
            case 5:
                ResultKt.throwOnFailure(result);
                return owner.response;
            // This case is reached when the failure record in failed suspended; once that record
            // completes, the kept failure is thrown.
            case 3:
                ResultKt.throwOnFailure(result);
                throw owner.failure;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    // A failed request is recorded, keeping the last success, and thrown; cancellation is thrown at once.
    private static Object failed(HeadwindService owner, ContinuationImpl state, Exception e) throws Exception {
        // Cancellation skips the record, so stopping the flow writes no failure.
        if (e instanceof CancellationException) throw e;
        owner.failure = e;
        setLabel(state, 3);
        // The last success comes from the stats read under label 1, and now becomes the failed
        // time. If the record suspends, the resume goes to label 3; otherwise e is thrown here.
        HeadwindStats last = owner.stats;
        Object result = owner.record(new HeadwindStats(last.lastSuccessfulWeatherRequest, last.lastSuccessfulWeatherPosition, owner.now, last.lastSuccessfulWeatherProvider), state);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        throw e;
    }

    private static void setLabel(ContinuationImpl state, int label) {
        // handle's state is a PositionContinuation or a WeatherContinuation, and each keeps its
        // own label field.
        if (state instanceof PositionContinuation x) x.label = label;
        else ((WeatherContinuation) state).label = label;
    }
}
