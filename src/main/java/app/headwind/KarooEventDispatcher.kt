/*
 * Registers a consumer with the service for the lifetime of a producer scope. It picks a parameter
 * object for the event class, makes a random consumer id, and wraps the scope, the service and
 * that id into callbacks passed to registration. The id returned by registration is released only
 * when the scope closes, because awaitClose suspends until then.
 */
package app.headwind

import M2.D1_2
import M2.G1_2
import M2.G2_2
import M2.Q1_2
import M2.e1_2
import M2.f1_2
import M2.x1_2
import M2.y2_2
import app.headwind.ChannelSender as ProducerAction
import app.headwind.ConsumerErrorCallback as ServiceAction
import app.headwind.ConsumerEventRouter as CombinedAction
import app.headwind.ConsumerRemoval as ConsumerAction
import app.headwind.ConsumerRemoval as ConsumerRelease
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.UUID

/**
 * Registers a consumer for [f1_2] events with the service and keeps it until the producer scope closes.
 */
class KarooEventDispatcher(val service: I2.c_2) : suspend (ProducerScope<f1_2>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<f1_2>) {
        val producerAction = ProducerAction(scope, 3)
        val eventType = f1_2::class
        // With eventType fixed to f1_2::class, the match selects e1_2 as params; a class with no
        // entry fails with IllegalArgumentException before anything is registered.
        val params: M2.c0_2 = when (eventType) {
            D1_2::class -> x1_2
            M2.j0_2::class -> M2.i0_2
            G2_2::class -> y2_2
            M2.L0_2::class -> M2.K0_2
            M2.B0_2::class -> M2.A0_2
            f1_2::class -> e1_2
            M2.S0_2::class -> M2.R0_2
            Q1_2::class -> G1_2
            M2.q_2::class -> M2.p_2
            M2.h::class -> M2.g_2
            M2.d_2::class -> M2.c_2
            else -> {
                throw IllegalArgumentException("No default KarooEventParams for $eventType")
            }
        }

        // Each invocation gets a fresh id, so separate collections never share one, and the same
        // id goes to both service callbacks and the registration.
        val consumerId = UUID.randomUUID().toString()

        val serviceAction = ServiceAction(service, 3, consumerId)
        val consumerAction = ConsumerAction(service, consumerId, 3)
        val combinedAction = CombinedAction(producerAction, serviceAction, consumerAction, 3)
        // The id returned here, not consumerId, is what ConsumerRelease receives on close.
        val registeredId = service.a(ConsumerRegistration(consumerId, params, service, combinedAction, 3))
        // Suspending here keeps the registration alive for the scope's whole life and runs the
        // release once the channel closes or collection is cancelled.
        scope.awaitClose(ConsumerRelease(service, registeredId, 3))
    }
}
