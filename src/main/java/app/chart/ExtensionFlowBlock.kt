package app.chart

import app.extension.streamHeading
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/** Emits the rider's heading as the extension's system and sensors give it. */
class ExtensionFlowBlock(private val holder: HeadwindExtension, completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(streamHeading(holder.karooSystem, holder))
}
