/*
 * Saves the held stats into the extension's data store through WriteStats, logging any Exception
 * instead of rethrowing it.
 */
package app.headwind

import android.util.Log
import app.chart.HeadwindExtension as KarooHeadwindExtension
import app.headwind.SaveStatsLambda as WriteStats
import kotlinx.coroutines.CoroutineScope

/** Writes the given stats to the extension's data store; failures are logged. */
class StatsWriter(
    private val extension: KarooHeadwindExtension,
    private val store: HeadwindStats,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only Exception is caught, so an Error still reaches the caller.
        try {
            dataStore(extension).a(s1.g_2(WriteStats(store, null), null))
        } catch (e: Exception) {
            Log.e(TAG, "Failed to write stats", e)
        }
    }

    private companion object {
        const val TAG = "karoo-headwind"
    }
}
