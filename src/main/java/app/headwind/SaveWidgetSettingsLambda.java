/*
 * Persists a captured HeadwindWidgetSettings: each invocation copies the lambda with the receiver,
 * encodes the settings with Json.Default and passes the text to d under
 * HeadwindPreferences.widgetSettingsKey.
 */
package app.headwind;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;

public final class SaveWidgetSettingsLambda extends T2.i_2 implements Function2 {

    public Object receiver;

    /**
     * Fixed at construction and shared by each copy that i creates.
     */
    public final HeadwindWidgetSettings widgetSettings;

    public SaveWidgetSettingsLambda(HeadwindWidgetSettings headwindWidgetSettings, Continuation continuation) {
        super(2, continuation);
        this.widgetSettings = headwindWidgetSettings;
    }

    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        SaveWidgetSettingsLambda saveWidgetSettingsLambda = new SaveWidgetSettingsLambda(this.widgetSettings, continuation);
        saveWidgetSettingsLambda.receiver = obj;
        return saveWidgetSettingsLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke(receiver, continuation) swaps the order when calling i(continuation, receiver);
        // the body's return value is not passed back.
        SaveWidgetSettingsLambda saveWidgetSettingsLambda = (SaveWidgetSettingsLambda) i((Continuation) obj2, (s1.b_2) obj);
        Unit unit = Unit.INSTANCE;
        saveWidgetSettingsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        s1.b_2 preferences = (s1.b_2) this.receiver;
        // The key is read from HeadwindPreferences on each run and is not cached in the lambda.
        s1.e_2 key = HeadwindPreferences.widgetSettingsKey;
        preferences.d(key, Json.Default.encodeToString(HeadwindWidgetSettings.Companion.serializer(), this.widgetSettings));
        return Unit.INSTANCE;
    }
}
