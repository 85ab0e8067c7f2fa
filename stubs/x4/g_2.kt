// Stand-in for kotlinx.coroutines' Flow; b is collect.
package x4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface g_2<T> : Flow<T> {
    suspend fun b(collector: FlowCollector<T>) = collect(collector)
}
