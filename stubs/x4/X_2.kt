// Stand-in for kotlinx.coroutines' callbackFlow, catchImpl and distinctUntilChanged, done with the real ones.
package x4

import app.headwind.SuspendingEventForwarder
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlin.jvm.internal.Ref

object X_2 {
    // callbackFlow, its block given the producer scope under the short name
    @JvmStatic
    fun f(block: suspend w4.u_2.() -> Unit): Flow<Any?> =
        callbackFlow { w4.u_2(this).block() }

    // catchImpl: collects into collector and returns the upstream failure, or null.
    @JvmStatic
    suspend fun g(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        val fromDownstream = Ref.ObjectRef<Throwable?>()
        try {
            flow.collect(SuspendingEventForwarder(collector, 10, fromDownstream))
        } catch (e: Throwable) {
            val job = currentCoroutineContext()[Job]
            if (e === fromDownstream.element || (job != null && job.isCancelled)) throw e
            fromDownstream.element?.let { e.addSuppressed(it); throw e }
            return e
        }
        return null
    }

    // distinctUntilChanged
    @JvmStatic
    fun j(flow: Flow<Any?>): Flow<Any?> =
        if (flow is f_2) flow else f_2(flow, { it }, { old, new -> old == new })
}
