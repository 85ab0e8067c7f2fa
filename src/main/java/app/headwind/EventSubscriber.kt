/*
 * Subscribes to the event bus for one event type and forwards each delivered event to the producer
 * scope through a channel sender. A fresh random id ties the error callback, the completion
 * callback and the registration together, and the router joins them to the sender. Registering
 * returns a consumer id, and only then can the removal for that id be handed to the scope.
 */
package app.headwind

import I2.c_2
import M2.D1_2
import M2.G1_2
import M2.G2_2
import M2.Q1_2
import M2.e1_2
import M2.f1_2
import M2.x1_2
import M2.y2_2
import app.headwind.ConsumerRemoval
import app.headwind.ConsumerRemoval as ConsumerCompletion
import w4.u_2
import java.util.UUID
import kotlin.reflect.KClass

/** Registers a consumer for [G2_2] events and forwards them to the producer until it is closed. */
class EventSubscriber(private val eventBus: c_2) {
    suspend operator fun invoke(scope: u_2) {
        val sendToChannel = ChannelSender(scope, 0)

        // Default event parameters for the event type.
        val eventType: KClass<*> = G2_2::class
        // eventType is fixed to G2_2, so this always resolves to y2_2 as the registration
        // parameters.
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
            else -> throw IllegalArgumentException("No default KarooEventParams for $eventType")
        }

        val extensionId = UUID.randomUUID().toString()
        val onError = ConsumerErrorCallback(eventBus, 0, extensionId)
        val onComplete = ConsumerCompletion(eventBus, extensionId, 0)
        val router = ConsumerEventRouter(sendToChannel, onError, onComplete, 0)

        // The bus returns its own consumer id, distinct from extensionId, and the later removal
        // needs it.
        val consumerId: String = eventBus.a(ConsumerRegistration(extensionId, params, eventBus, router, 0))

        X1.v_2.i(scope, ConsumerRemoval(eventBus, consumerId, 0))
    }
}
