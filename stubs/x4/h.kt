// Stand-in for kotlinx.coroutines' FlowCollector; g is emit.
package x4

import kotlinx.coroutines.flow.FlowCollector

interface h : FlowCollector<Any?> {
    suspend fun g(value: Any?)

    override suspend fun emit(value: Any?) = g(value)
}
