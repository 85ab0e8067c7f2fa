package extension

import app.chart.HeadingValue
import app.chart.ResistanceBreakdown
import app.chart.WindForces
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each value of [source] by [kind]; kind 27 drops missing values, unlisted kinds pass values on. */
class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            if (kind != 27 || value != null) collector.emit(map(value))
        }
    }

    private fun map(value: Any?): Any? = when (kind) {
        0 -> if (value == null) HeadingValue(0f, false) else value as? HeadingValue ?: HeadingValue((value as Number).toFloat(), true)
        // Stored preferences give the weather service's status.
        3 -> if (value is s1.b_2) ServiceStatus.fromPreferences(value) else single(value)
        // The single field of a streaming data point; null while the data type is not streaming.
        4, 13, 14 -> single(value)
        6, 16 -> value ?: 0.0
        // Grade in percent to the slope as a fraction.
        7, 17 -> (value as Double?)?.div(100.0)
        // The user profile's weight in kg.
        9, 19 -> (value as M2.G2_2).a.toDouble()
        11 -> (value as WindForces?)?.let { ResistanceBreakdown(it.headwind, it.drag, it.rolling, it.gravity) }
        // The forces that the sensor flow (collectWindInputs) gives, once the other inputs are there too;
        // null (no data) passes on.
        21 -> (value as List<*>?)?.get(0)
        else -> value
    }

    private fun single(value: Any?) = (value as? M2.g2_2)?.a?.b?.get("FIELD_SINGLE_ID")
}
