/*
 * Builds a flow from ExtensionFlowBlock for the holder and collects it with an EmitterCollector
 * that also gets the consumer and holder; the body suspends until that flow ends or is cancelled.
 */
package app.chart

import K2.b_2
import app.extension.EmitterCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

class SetupSensorsCoroutine(
    private val holder: HeadwindExtension,
    private val consumer: b_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow(ExtensionFlowBlock(holder, null))
            .collect(EmitterCollector(consumer, 2, holder))
    }
}
