/*
 * Emits a randomly generated WindReading every two seconds without end, and stops only when the
 * collecting coroutine is cancelled.
 */
package app.chart

import M2.G2_2 as Profile
import M2.B2_2 as UnitSystem

import app.chart.HeadwindViewState as WindReading
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.headwind.DiffValue as Heading
import app.data.UserSettings as WeatherDetails
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.flow.Flow

/** Her iki saniyede bir rastgele örnek veri yayar. */
class RandomDataLoop(
    private val source: Flow<Any?>,
) : suspend (FlowCollector<WindReading>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WindReading>) {
        // The profile is read once, so a later change to its units does not affect readings
        // already being emitted.
        val profile = source.first() as Profile
        while (true) {
            // Integer ranges are inclusive, so heading is 0 to 360 and speed is 0 to 10.
            val heading = Random.nextInt(0..360).toDouble()
            val speed = Random.nextInt(0..10).toDouble()
            // The gust factor runs from 1.0 to 2.0 in steps of 0.1. Example: speed 6 with a draw
            // of 15 gives a gust of 9.0.
            val gust = Random.nextInt(10..20).toDouble() / 10 * speed
            val imperial = profile.units.distance == UnitSystem.IMPERIAL
            val reading = WindReading(
                Heading(heading),
                heading,
                speed,
                WeatherDetails(),
                gust,
                imperial,
                true,
            )
            collector.emit(reading)
            // The delay is also the loop's cancellation point.
            delay(2000L)
        }
    }
}
