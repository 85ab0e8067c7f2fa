/*
 * Drives a bitmap view: once started, it pushes an initial value into the store, then feeds mapped
 * sensor values, paced by the refresh-rate flow, to BitmapUpdateCollector.
 */
package app.chart

import L2.d_2
import M2.L2_2
import M2.T1_2
import android.content.Context
import android.graphics.Bitmap
import app.config.getRefreshRate
import app.streams.throttle
import extension.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Resets the view, then collects the sensor flow throttled to the refresh rate.
 */
class DelayedBitmapCoroutine(
    private val settings: BitmapDataType,
    private val store: d_2,
    private val cache: L2_2,
    private val context: Context,
    private val bitmap: Bitmap,
    private val sensorData: Flow<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs before collection starts, so it happens even if the sensor flow never emits.
        store.c(T1_2(""))
        val delayInput = getRefreshRate(settings.karooSystem, context)

        // Each value that passes the throttle reaches BitmapUpdateCollector, which also gets the
        // scope, bitmap and cache.
        throttle(MappedFlow(sensorData, 23), delayInput)
            .collect(BitmapUpdateCollector(settings, store, cache, context, bitmap, scope))
    }
}
