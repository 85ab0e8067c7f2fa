/*
 * Endless source of random wind samples, one every two seconds.
 */
package app.chart

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Coroutine for simulating wind data emissions.
 */
class SimulatedDataCoroutine : suspend (FlowCollector<WindSample>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<WindSample>) {
        while (true) {
            // Both ranges are inclusive, so 0 and 360 can both occur, and speed takes whole values
            // from 0 to 10.
            val angle = (0..360).random().toDouble()
            val speed = (0..10).random()
            collector.emit(WindSample(angle, speed.toDouble(), true, true))
            delay(2000L)
        }
    }
}
