// Stand-in for kotlinx.coroutines' flow { } builder flow.
package x4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class i_2<T>(private val block: suspend FlowCollector<T>.() -> Unit, @JvmField val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = flow(block).collect(collector)
}
