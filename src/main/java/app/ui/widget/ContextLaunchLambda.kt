package app.ui.widget

import android.content.Context
import app.data.UserSettings
import app.headwind.SaveSettingsLambda
import app.headwind.dataStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Puts the default settings back: stores a fresh [UserSettings] through [SaveSettingsLambda].
 */
class ContextLaunchLambda(private val context: Context, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dataStore(context).a(s1.g_2(SaveSettingsLambda(UserSettings(), null), null))
    }
}
