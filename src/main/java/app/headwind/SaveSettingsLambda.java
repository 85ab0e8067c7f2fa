/*
 * Encodes a captured UserSettings with its generated serializer and Json.Default, then hands the
 * string to the receiver's d under HeadwindPreferences.settingsKey.
 */
package app.headwind;

import app.data.UserSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;

public final class SaveSettingsLambda extends T2.i_2 implements Function2 {

    public Object receiver;

    public final UserSettings settings;

    public SaveSettingsLambda(UserSettings settings, Continuation continuation) {
        super(2, continuation);
        this.settings = settings;
    }

    /**
     * Called once per invoke: builds a new lambda bound to the same settings and sets the receiver
     * on the copy, so separate invocations never share a receiver.
     */
    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        SaveSettingsLambda saveSettingsLambda = new SaveSettingsLambda(this.settings, continuation);
        saveSettingsLambda.receiver = obj;
        return saveSettingsLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSettingsLambda saveSettingsLambda = (SaveSettingsLambda) i((Continuation) obj2, (s1.b_2) obj);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once with Unit as the incoming result and always returns Unit, whatever
        // the body returns.
        saveSettingsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        s1.b_2 preferences = (s1.b_2) this.receiver;
        s1.e_2 key = HeadwindPreferences.settingsKey;
        preferences.d(key, Json.Default.encodeToString(UserSettings.Companion.serializer(), this.settings));
        return Unit.INSTANCE;
    }
}
