package app.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** Combines the latest values of [flows] with [transform], once each has given one. */
class CombinedFlow(
    private val flows: Array<Flow<*>>,
    private val kind: Int,
    private val transform: suspend (Array<Any?>) -> Any?,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) =
        combine(flows.map { it as Flow<Any?> }) { transform(it) }
            .collect(collector)
}
