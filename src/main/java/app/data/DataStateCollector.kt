package app.data

import android.content.Context
import app.chart.WeatherRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/** Shows each value of the repository's data type as text in the field; kind 1 is the only kind. */
class DataStateCollector(
    private val repository: WeatherRepository,
    private val context: Context,
    private val callback: L2.d_2,
    private val settings: M2.L2_2,
    private val kind: Int,
) : FlowCollector<Any?> {
    private val factory = v0.o_2(8)

    override suspend fun emit(value: Any?) {
        // Live values pair the data type's stream state with the system's event; demo values are numbers.
        val state = if (value is Pair<*, *>) value.first else value
        val number = (state as? M2.g2_2)?.a?.b?.get("FIELD_SINGLE_ID") ?: state as? Number
        val text = number?.toDouble()?.roundToInt()?.toString() ?: "No data"
        callback.d(app.view.ViewRendering.renderEmptyView(factory, context, settings, text).a)
    }
}
