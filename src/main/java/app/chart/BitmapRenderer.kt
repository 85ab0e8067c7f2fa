package app.chart

import models.LayoutConfig
import models.StatusMessage

import android.content.Context
import android.graphics.Bitmap

import events.ViewSink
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
        // The empty status clears any earlier message before collection starts.
        errors.sendEvent(StatusMessage(""))
        val updater = ForecastBitmapViewUpdater(
            repository, errors, settings, context, bitmap
        )
        val collector = UpdateCollector(updater, 1)
        // This suspends until the flow completes, and every value goes through the same updater.
        flow.collect(collector)
    }
}
