// Stand-in for a kotlinx.coroutines flow of any values; it collects the real flow it wraps.
package x4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

open class c_2(private val flow: Flow<Any?>) : g_2<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
