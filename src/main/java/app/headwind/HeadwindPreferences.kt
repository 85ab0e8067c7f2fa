/*
 * Keeps one preferences store per app files directory in a concurrent map, names the keys the
 * extension stores under, and reads or writes through that shared store: stats are decoded from
 * JSON and the headwind state is handed to SaveStateLambda.
 */
package app.headwind

import android.content.Context
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.Json

/**
 * Keyed by filesDir; getOrPut on a ConcurrentMap may build a spare store under a race but keeps
 * and returns only the first one put.
 */
private val stores = ConcurrentHashMap<File, o1.DataStore>()

/** The extension's preferences: one store per app, shared by every caller. */
fun dataStore(context: Context): o1.DataStore =
    stores.getOrPut(context.filesDir) { o1.DataStore(context, "settings") }

object HeadwindPreferences {
    @JvmField val settingsKey = s1.e_2("settings")
    @JvmField val widgetSettingsKey = s1.e_2("widgetSettings")
    @JvmField val stateKey = s1.e_2("currentForecasts")
    @JvmField val statsKey = s1.e_2("stats")
    @JvmField val rideKey = s1.e_2("ride")

    /** The stored weather request stats; empty stats before the first request. */
    @JvmStatic
    suspend fun call(context: Context?): HeadwindStats = suspendCoroutineUninterceptedOrReturn { HeadwindStateMachines.call(context, it) }

    /** The JSON stored under [key], or null. */
    @JvmStatic
    suspend fun fetch(context: Context?, key: s1.e_2?): String? =
        suspendCoroutineUninterceptedOrReturn { HeadwindStateMachines.fetch(context, key, it) }

    /**
     * A missing stats entry gives HeadwindStats with all four fields null; malformed JSON makes
     * decodeFromString throw.
     */
    fun readStats(preferences: s1.b_2): HeadwindStats =
        preferences[statsKey]?.let { Json.decodeFromString(HeadwindStats.Companion.serializer(), it) }
            ?: HeadwindStats(null, null, null, null)

    suspend fun saveState(context: Context, state: HeadwindState) {
        dataStore(context).a(s1.g_2(SaveStateLambda(state, null), null))
    }
}
