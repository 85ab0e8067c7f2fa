// Stand-in for kotlinx.coroutines' builders: launch, CoroutineScope, delay, awaitCancellation.
package u4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration

object z_2 {
    // The state of a coroutine that waits for its children (COMPLETING_WAITING_CHILDREN).
    @JvmField
    val e: Any = z4.q_2.WAITING_CHILDREN

    // launch with its defaults mask: bit 1 drops the context, bit 2 the start.
    @JvmStatic
    fun u(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): o0_2 {
        val ctx = if (mask and 1 != 0) EmptyCoroutineContext else context!!
        val how = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
        return o0_2(scope.launch(ctx, how, block))
    }

    // CoroutineScope(context): adds a Job when the context has none.
    @JvmStatic
    fun a(context: CoroutineContext): z4.d_2 =
        z4.d_2(if (context[Job] != null) context else context + Job())

    @JvmStatic
    suspend fun d(): Nothing = awaitCancellation()

    // unboxState
    @JvmStatic
    fun A(state: Any?): Any? = z4.q_2.unbox(state)

    @JvmStatic
    suspend fun i(duration: Duration) = delay(duration)
}
