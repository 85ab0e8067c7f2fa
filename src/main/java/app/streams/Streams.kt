package app.streams

import extension.DataFlowProducer
import extension.ThrottleProducer
import kotlinx.coroutines.flow.Flow

/** The stream states of the system's data type [dataTypeId]. */
fun streamDataFlow(karooSystem: I2.c_2, dataTypeId: String): Flow<Any?> =
    x4.X_2.f(DataFlowProducer(karooSystem, dataTypeId, null))

/** The latest value of [flow] at most once per [interval] milliseconds. */
fun throttle(flow: Flow<*>, interval: Long): Flow<Any?> =
    x4.i_2(ThrottleProducer(x4.X_2.e(flow, -1), null, interval), 1)
