// Stand-in for kotlinx.coroutines' combine transform: kind 2 takes four values, kind 3 five.
package x4

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class C_2(completion: Any?, private val transform: Any, @JvmField val kind: Int) {
    suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        // Only four- or five-value transforms are handled, and any kind other than 2 is cast as
        // five-value, unlike kotlinx.coroutines' combine, which takes any number of flows.
        val result = if (kind == 2) {
            (transform as suspend (Any?, Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2], values[3])
        } else {
            (transform as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2], values[3], values[4])
        }
        collector.emit(result)
    }
}
