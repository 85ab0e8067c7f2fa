/*
 * Clears the view's status with an empty StatusMessage before rendering starts, then collects the
 * given flow for as long as the calling coroutine runs. Each emitted value goes to an
 * UpdateCollector that wraps a ForecastBitmapViewUpdater built from this renderer's repository,
 * sink, layout, context and target bitmap.
 */
package app.chart

import M2.L2_2 as LayoutConfig
import M2.T1_2 as StatusMessage

import android.content.Context
import android.graphics.Bitmap

import L2.d_2 as ViewSink
import app.chart.ForecastBitmapView as ForecastRepository
import app.data.UpdateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class BitmapRenderer(
    private val repository: ForecastRepository,
    private val errors: ViewSink,
    private val settings: LayoutConfig,
    private val context: Context,
    private val bitmap: Bitmap,
    private val flow: Flow<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This is sent before collection begins, so it goes out even if the flow never emits.
        errors.sendEvent(StatusMessage(""))
        val updater = ForecastBitmapViewUpdater(
            repository, errors, settings, context, bitmap
        )
        val collector = UpdateCollector(updater, 1)
        flow.collect(collector)
    }
}
