package app.chart

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

data class ChartConfig(val store: I2.c_2, val context: Context)

/** The sources of the resistance chart; the demo gives a random breakdown every 2 s. */
class SensorRepository(val store: I2.c_2) {
    fun demoFlow(): Flow<Any?> = flow {
        while (true) {
            val air = (5..30).random().toDouble()
            emit(ResistanceBreakdown(air, air + (-10..20).random(), (3..8).random().toDouble(), (-20..40).random().toDouble()))
            delay(2000L)
        }
    }
}

/** A data type of the Karoo system shown as text; the demo gives a random value every 2 s. */
class WeatherRepository(val store: I2.c_2, private val typeId: String) {
    fun dataKey() = typeId

    fun demoFlow(): Flow<Any?> = flow {
        while (true) {
            emit((0..40).random())
            delay(2000L)
        }
    }
}

/** Draws each resistance breakdown as the bar chart of [ChartFlow] kind 1. */
class SensorStateCollector(
    private val context: Context,
    private val settings: M2.L2_2,
    private val callback: L2.d_2,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = ChartFlow(context, settings, callback, kind).emit(value)
}
