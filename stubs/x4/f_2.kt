// Stand-in for kotlinx.coroutines' DistinctFlowImpl; k is the key selector, l the equivalence.
package x4

import app.chart.ChartFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class f_2(
    @JvmField val upstream: Flow<Any?>,
    @JvmField val k: (Any?) -> Any?,
    @JvmField val l: (Any?, Any?) -> Boolean,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val previousKey = Ref.ObjectRef<Any?>()
        previousKey.element = y4.c_2.b
        upstream.collect(ChartFlow(this, previousKey, collector))
    }
}
