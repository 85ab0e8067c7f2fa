/*
 * Body of a Double flow that emits 0.0 at once, then takes the Karoo system from the
 * HeadwindExtension and emits every value of the ConfigureFieldsCoroutine flow.
 */
package app.chart

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ConnectKarooCoroutine(
    private val context: Context,
    private val state: HeadwindExtension
) : suspend (FlowCollector<Double>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Double>) {
        // Collectors get a value before the combined streams produce their first result.
        collector.emit(0.0)
        val karooSystem = state.karooSystem
        collector.emitAll(flow(ConfigureFieldsCoroutine(karooSystem, context)))
    }
}
