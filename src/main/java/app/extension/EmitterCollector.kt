package app.extension

import app.chart.HeadwindExtension
import kotlinx.coroutines.flow.FlowCollector

/** Sends each heading to [consumer] as a streaming point of the extension's "heading" data type; kind 2 is the only kind. */
class EmitterCollector(private val consumer: K2.b_2, private val kind: Int, private val holder: HeadwindExtension) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val point = M2.v_2("TYPE_EXT::${holder.extension}::heading", mapOf("FIELD_SINGLE_ID" to value as Double))
        consumer.a(M2.g2_2(point))
    }
}
