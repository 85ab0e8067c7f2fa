/*
 * Suspend lambda that serializes a captured RideState to JSON and passes it, under
 * HeadwindPreferences.rideKey, to d on the receiver it is invoked with.
 */
package app.headwind;

import app.chart.RideState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;

public final class SaveRideLambda extends T2.i_2 implements Function2 {

    public Object receiver;

    public final RideState ride;

    public SaveRideLambda(RideState ride, Continuation continuation) {
        super(2, continuation);
        this.ride = ride;
    }

    /**
     * Copies this lambda with the given continuation and receiver, leaving this instance's
     * receiver untouched.
     */
    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        SaveRideLambda saveRideLambda = new SaveRideLambda(this.ride, continuation);
        saveRideLambda.receiver = obj;
        return saveRideLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an s1.b_2; the result of invokeSuspend is dropped and Unit is
        // returned.
        SaveRideLambda saveRideLambda = (SaveRideLambda) i((Continuation) obj2, (s1.b_2) obj);
        Unit unit = Unit.INSTANCE;
        saveRideLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result holds a failure, before anything is written.
        ResultKt.throwOnFailure(obj);
        s1.b_2 preferences = (s1.b_2) this.receiver;
        s1.e_2 key = HeadwindPreferences.rideKey;
        preferences.d(key, Json.Default.encodeToString(RideState.Companion.serializer(), this.ride));
        return Unit.INSTANCE;
    }
}
