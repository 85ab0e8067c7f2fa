package app.headwind

import android.util.Log
import kotlinx.coroutines.channels.SendChannel

/** Sends each event to the producer's channel. */
class ChannelSender(private val scope: SendChannel<*>, private val kind: Int) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any) {
        (scope as SendChannel<Any>).trySend(event)
    }
}

/** Logs an error that the system reports for a consumer. */
class ConsumerErrorCallback(private val system: I2.c_2, private val kind: Int, private val consumerId: String) : (String) -> Unit {
    override fun invoke(message: String) {
        Log.e("karoo-headwind", "Consumer $consumerId failed: $message")
    }
}

/** Removes a consumer from the system. */
class ConsumerRemoval(private val system: I2.c_2, private val consumerId: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        system.removeConsumer(consumerId)
    }
}

/** Routes a consumer's events, error and completion to their callbacks. */
class ConsumerEventRouter(
    val onEvent: (Any) -> Unit,
    val onError: (String) -> Unit,
    val onComplete: () -> Unit,
    private val kind: Int,
)

/** An event consumer that the system calls; it hands everything to its router. */
class ConsumerRegistration(
    id: String,
    params: M2.c0_2,
    private val system: I2.c_2,
    private val router: ConsumerEventRouter,
    private val kind: Int,
) : I2.EventConsumer(id, params) {
    override fun onEvent(event: Any) = router.onEvent(event)

    override fun onError(message: String) = router.onError(message)

    override fun onComplete() = router.onComplete()
}

/** Registers [params] with [system] and sends each event, mapped by [map], to [scope] until it closes. */
suspend fun consume(scope: w4.u_2, system: I2.c_2, params: M2.c0_2, map: (Any) -> Any?) {
    val id = java.util.UUID.randomUUID().toString()
    val router = ConsumerEventRouter({ scope.trySend(map(it)) }, ConsumerErrorCallback(system, 0, id), ConsumerRemoval(system, id, 0), 0)
    val consumerId = system.a(ConsumerRegistration(id, params, system, router, 0))
    X1.v_2.i(scope, ConsumerRemoval(system, consumerId, 0))
}
