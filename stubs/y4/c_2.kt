// Stand-in for kotlinx.coroutines' flow internals: the NULL marker, combine and withContextUndispatched.
package y4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object c_2 {
    @JvmField
    val b: Any = Any()

    // combineInternal: emits transform of the latest values once every flow has emitted.
    @JvmStatic
    suspend fun a(arrayFactory: () -> Array<Any?>?, transform: x4.C_2, collector: FlowCollector<Any?>, flows: Array<Flow<Any?>>) {
        combineTransform<Any?, Any?>(flows.asList()) { values -> transform.invoke(this, values) }.collect(collector)
    }

    // withContextUndispatched: runs block in newContext on the caller's thread.
    @JvmStatic
    suspend fun b(newContext: CoroutineContext, value: Any?, countOrElement: Any?, block: G_2): Any? =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val old = z4.a_2.update(newContext, countOrElement)
            try {
                block.startCoroutineUninterceptedOrReturn(value, Frame(uCont, newContext))
            } finally {
                z4.a_2.restore(newContext, old)
            }
        }

    private class Frame(private val uCont: Continuation<Any?>, override val context: CoroutineContext) : Continuation<Any?> {
        override fun resumeWith(result: Result<Any?>) = uCont.resumeWith(result)
    }
}
