// Stand-in for kotlinx.coroutines' flow builders and operators, done with the real ones.
package x4

import app.headwind.SuspendingEventForwarder
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlin.jvm.internal.Ref

object X_2 {
    // buffer
    @JvmStatic
    fun <T> e(flow: Flow<T>, capacity: Int): g_2<T> = Wrapped(flow.buffer(capacity))

    // callbackFlow, its block given the producer scope under the short name
    @JvmStatic
    fun f(block: suspend w4.u_2.() -> Unit): g_2<Any?> =
        Wrapped(callbackFlow { w4.u_2(this).block() })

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
    fun j(flow: Flow<Any?>): g_2<Any?> =
        if (flow is f_2) flow else f_2(flow, { it }, { old, new -> old == new })

    private class Wrapped<T>(private val flow: Flow<T>) : g_2<T> {
        override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
    }
}
