package app.chart

import M2.L2_2
import M2.T1_2
import android.content.Context
import android.graphics.Bitmap
import app.view.ViewRendering
import app.weather.util.WeatherUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Sends the initial state, reads the update interval and collects the timer
 * flow at that interval, re-rendering into the bitmap on each value.
 */
internal class ForecastBitmapLoader(
    private val holder: ForecastBitmapView,
    private val loadingState: L2.d_2,
    private val cacheSettings: L2_2,
    private val context: Context,
    private val bitmap: Bitmap,
    private val timer: Flow<Any?>,
) {
    /**
     * The scope is not used here; it is passed on to the collector.
     */
    suspend fun load(scope: CoroutineScope) {
        // The initial state goes out before the interval lookup and before any timer value, so it
        // always comes before the first render.
        loadingState.c(T1_2(""))
        val interval = ViewRendering.getUpdateInterval(holder.service, context)

        val updateFlow = with(WeatherUtils) { timer.throttle(interval) }

        // Re-render into the bitmap on every value of the interval flow
        updateFlow.collect(
            ForecastBitmapCollector(
                holder,
                loadingState,
                cacheSettings,
                context,
                bitmap,
                scope
            )
        )
    }
}
