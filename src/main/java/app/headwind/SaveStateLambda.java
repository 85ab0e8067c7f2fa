/*
 * Writes a captured HeadwindState as a JSON string, stored through the receiver's d under
 * HeadwindPreferences.stateKey.
 */
package app.headwind;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;

public final class SaveStateLambda extends T2.i_2 implements Function2 {

    public Object receiver;

    /**
     * Captured at construction and carried to every copy made by i, so each invocation writes the
     * same state object.
     */
    public final HeadwindState state;

    public SaveStateLambda(HeadwindState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        SaveStateLambda saveStateLambda = new SaveStateLambda(this.state, continuation);
        saveStateLambda.receiver = obj;
        return saveStateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A cast failure here means the caller passed a receiver that is not an s1.b_2.
        SaveStateLambda saveStateLambda = (SaveStateLambda) i((Continuation) obj2, (s1.b_2) obj);
        Unit unit = Unit.INSTANCE;
        saveStateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        s1.b_2 preferences = (s1.b_2) this.receiver;
        s1.e_2 key = HeadwindPreferences.stateKey;
        // The JSON is fully built before d is called, so d receives only a complete string.
        preferences.d(key, Json.Default.encodeToString(HeadwindState.Companion.serializer(), this.state));
        return Unit.INSTANCE;
    }
}
