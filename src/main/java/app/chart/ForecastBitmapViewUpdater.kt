/*
 * Turns each collected value into rendered output and passes the result's a field to the loading
 * state's d method. A value that is not a ForecastBitmapViewState makes the cast throw. With no
 * forecasts, the holder's factory renders the empty view. Otherwise a ForecastBitmapViewContent
 * built from the state, cache settings, context and bitmap is composed and rendered through that
 * factory.
 */
package app.chart

import M2.L2_2
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import app.view.ViewRendering
import kotlinx.coroutines.flow.FlowCollector

internal class ForecastBitmapViewUpdater(
    private val holder: ForecastBitmapView,
    private val loadingState: L2.d_2,
    private val cacheSettings: L2_2,
    private val context: Context,
    private val bitmap: Bitmap,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state = value as ForecastBitmapViewState

        Log.d("karoo-headwind", "Updating weather forecast view")

        val weather = state.weather
        // A null weather and an empty forecast list both take the empty-view branch, so the else
        // branch always has at least one forecast.
        if (weather?.forecasts.isNullOrEmpty()) {
            val factory = holder.viewFactory
            val newFactory = ViewRendering.renderEmptyView(factory, context, state.settings.viewSettings, state.status)
            loadingState.d(newFactory.a)
        } else {
            val rh = holder
            val config = state.config
            val settings = state.forecastSettings

            val factory = rh.viewFactory
            val snapshotFactory = ForecastBitmapViewContent(
                settings, config, holder, state.settings, weather, cacheSettings, context, bitmap
            )
            val composedFactory = S.b_2(snapshotFactory, true, -2125976460)
            val newFactory = v0.o_2.c(factory, context, composedFactory)
            loadingState.d(newFactory.a)
        }
    }
}
