/*
 * Serializes a captured HeadwindStats into JSON and passes it with HeadwindPreferences.statsKey to
 * d on the receiver given at invocation.
 */
package app.headwind;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;

public final class SaveStatsLambda extends T2.i_2 implements Function2 {

    public Object receiver;

    public final HeadwindStats stats;

    public SaveStatsLambda(HeadwindStats headwindStats, Continuation continuation) {
        super(2, continuation);
        this.stats = headwindStats;
    }

    /**
     * Takes the continuation first and the receiver second, the reverse of invoke's argument
     * order.
     */
    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        SaveStatsLambda saveStatsLambda = new SaveStatsLambda(this.stats, continuation);
        saveStatsLambda.receiver = obj;
        return saveStatsLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Works on a fresh copy made by i, then discards the body's result and returns Unit.
        SaveStatsLambda saveStatsLambda = (SaveStatsLambda) i((Continuation) obj2, (s1.b_2) obj);
        Unit unit = Unit.INSTANCE;
        saveStatsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unit is the only expected input; a failure result is thrown here.
        ResultKt.throwOnFailure(obj);
        s1.b_2 preferences = (s1.b_2) this.receiver;
        s1.e_2 key = HeadwindPreferences.statsKey;
        preferences.d(key, Json.Default.encodeToString(HeadwindStats.Companion.serializer(), this.stats));
        return Unit.INSTANCE;
    }
}
