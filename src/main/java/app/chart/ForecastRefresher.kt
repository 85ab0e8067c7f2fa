package app.chart

import M2.L2_2
import M2.T1_2
import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * Collects the timer flow and hands each value to a [ForecastViewUpdater].
 */
internal class ForecastRefresher(
    private val loadingState: L2.d_2,
    private val timer: Flow<Any?>,
    private val viewHolder: ForecastView,
    private val context: Context,
    private val cacheSettings: L2_2,
) {
    /**
     * The initial state is sent before collection starts, so it comes before every update.
     */
    suspend fun refresh() {
        // 1. Send the initial state
        loadingState.c(T1_2(""))

        // 2. Create view updater
        val viewUpdater = ForecastViewUpdater(
            loadingState = loadingState,
            viewHolder = viewHolder,
            context = context,
            cacheSettings = cacheSettings
        )

        // 3. Wrap the updater as a collector
        val chain = CollectorAdapter(viewUpdater, 6)

        // 4. Collect the timer flow
        timer.collect(chain)
    }
}
