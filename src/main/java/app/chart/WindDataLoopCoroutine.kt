/*
 * Emits random HeadwindViewState values every two seconds, forever, using the first value of
 * windSource only to choose the unit flag.
 */
package app.chart

import M2.B2_2
import M2.G2_2
import app.data.UserSettings as WindConditions
import app.headwind.DiffValue as WindDirection
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Loop that emits wind data every 2 seconds.
 */
class WindDataLoopCoroutine(
    private val windSource: Flow<G2_2>
) : suspend (FlowCollector<HeadwindViewState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<HeadwindViewState>) {
        // windSource is read once, so a unit change after the loop starts does not reach later
        // samples.
        val firstValue = windSource.first()
        while (true) {
            val angle = (0..360).random().toDouble()
            val speed = (0..10).random().toDouble()
            // Speed scaled by a random factor from 1.0 to 2.0 in steps of 0.1; for example, speed
            // 6 and a draw of 15 give 1.5 × 6 = 9.0.
            val airspeed = (10..20).random() / 10.0 * speed
            val imperial = firstValue.c.a == B2_2.IMPERIAL
            collector.emit(
                HeadwindViewState(
                    WindDirection(angle),
                    angle,
                    speed,
                    WindConditions(),
                    airspeed,
                    imperial,
                    true
                )
            )
            delay(2000L)
        }
    }
}
