/*
 * Does the same rendering as the bitmap updater, but for ForecastViewState values and without a
 * bitmap. Any other value type makes the cast throw. With no forecasts, the holder's factory
 * renders the empty view; otherwise a ForecastViewContent is composed and rendered.
 */
package app.chart

import M2.L2_2
import android.content.Context
import android.util.Log
import app.view.ViewRendering
import kotlinx.coroutines.flow.FlowCollector

internal class ForecastViewUpdater(
    private val loadingState: L2.d_2,
    private val viewHolder: ForecastView,
    private val context: Context,
    private val cacheSettings: L2_2,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state = value as ForecastViewState

        Log.d("karoo-headwind", "Updating weather forecast view")

        val weather = state.weather
        if (weather?.forecasts.isNullOrEmpty()) {
            // The holder's factory is cast to v0.o_2 here and in the else branch, so a factory of
            // any other type throws ClassCastException.
            val factory = viewHolder.viewFactory as v0.o_2
            val newFactory = ViewRendering.renderEmptyView(factory, context, state.settings.viewSettings, state.status)
            loadingState.d(newFactory.a)
        } else {
            val rh = viewHolder
            val config = state.config
            val settings = state.settings

            val factory = rh.viewFactory as v0.o_2
            // This content also receives the loading state, which the bitmap variant's content
            // does not.
            val snapshotFactory = ForecastViewContent(
                viewHolder, settings, config, cacheSettings, context, loadingState, weather
            )
            val composedFactory = S.b_2(snapshotFactory, true, 732289128)
            val newFactory = v0.o_2.c(factory, context, composedFactory)
            loadingState.d(newFactory.a)
        }
    }
}
