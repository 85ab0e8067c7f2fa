// Stand-in for kotlinx.coroutines' emit reference of the undispatched context collector.
package y4

import kotlinx.coroutines.flow.FlowCollector

class G_2(private val downstream: FlowCollector<Any?>, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = downstream.emit(value)
}
