package app.chart

import android.content.Context
import android.graphics.Bitmap
import app.view.ViewRendering
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt
import app.weather.util.convertWindSpeed

/** The wind arrow field: the Karoo system it reads, whether it draws the arrow alone, and the Glance factory its views are composed with. */
class BitmapDataType(val karooSystem: I2.c_2, val arrowOnly: Boolean = false) {
    val viewFactory = v0.o_2(8)
}

/** Draws each wind state as the arrow, turned by the wind relative to the rider, with the wind speed (or alone); without a heading, says so. */
class BitmapUpdateCollector(
    private val settings: BitmapDataType,
    private val store: L2.d_2,
    private val cache: M2.L2_2,
    private val context: Context,
    private val bitmap: Bitmap,
    scope: CoroutineScope,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as HeadwindViewState
        if (!state.enabled) {
            store.d(ViewRendering.renderEmptyView(settings.viewFactory, context, cache, "No heading").a)
            return
        }
        val rotation = state.direction.diff
        val speed = convertWindSpeed(state.windSpeed, state.imperial).roundToInt().toString()
        val arrow = if (settings.arrowOnly) WindWidgetLambda(cache, w1.m_2.b, bitmap, WindRotation(rotation)) else WindArrowBlock(speed, null, bitmap, rotation.roundToInt(), cache.c, false)
        store.d(v0.o_2.c(settings.viewFactory, context, S.b_2(arrow, true, 1372913702)).a)
    }
}

/** Renders each forecast state into the bitmap view. */
class ForecastBitmapCollector(
    holder: ForecastBitmapView,
    loadingState: L2.d_2,
    cacheSettings: M2.L2_2,
    context: Context,
    bitmap: Bitmap,
    scope: CoroutineScope,
) : FlowCollector<Any?> {
    private val updater = ForecastBitmapViewUpdater(holder, loadingState, cacheSettings, context, bitmap)

    override suspend fun emit(value: Any?) = updater.emit(value)
}

/** Hands each value to [delegate]. */
class CollectorAdapter(private val delegate: FlowCollector<Any?>, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = delegate.emit(value)
}
