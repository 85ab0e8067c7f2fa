/*
 * Builds the body of a Double flow by opening the settings, current-weather and heading streams
 * for one Karoo system and context, combining their latest values through CombinedInputsTransform,
 * and passing each result through two nested ForwardingCollector layers into the caller's
 * collector.
 */
package app.chart

import android.content.Context
import app.extension.streamCurrentWeather
import app.extension.streamHeading
import app.settings.streamSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines three Karoo-based streams and forwards the result to the collector.
 */
class ConfigureFieldsCoroutine(
    private val karooSystem: I2.c_2,
    private val context: Context
) : suspend (FlowCollector<Double>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Double>) {
        val field1 = streamSettings(karooSystem, context)
        val field2 = streamCurrentWeather(karooSystem, context)
        val field3 = streamHeading(karooSystem, context)
        // combine waits until each of the three streams has emitted once, then produces a new
        // value whenever any of them emits.
        combine(field1, field2, field3, CombinedInputsTransform(4, null, 0))
            .collect(ForwardingCollector(ForwardingCollector(collector, 2), 3))
    }
}
