package app.chart

import app.streams.streamDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.sync.Mutex

/** What an accumulating field adds up: the excess of a data type's value over [baseline], times [rate] per second. */
data class AccumulationOptions(val sourceTypeId: String, val baseline: Double, val rate: Double)

/** A running accumulating field: its data type, its running total and the system's latest location update. */
class StreamSession(val system: I2.c_2, val dataTypeId: String, val options: AccumulationOptions) {
    val mutex = Mutex()
    var accumulated = 0.0
    @Volatile
    var lastUpdate: M2.f1_2? = null
}

/** Opens the samples of an accumulating field. */
fun interface SampleProvider {
    fun open(system: I2.c_2, options: AccumulationOptions): Flow<AccumulationSample>
}

object Streams {
    /** Reads the source data type's single field while it streams. */
    var provider = SampleProvider { system, options ->
        streamDataFlow(system, options.sourceTypeId).mapNotNull { state ->
            (state as? M2.g2_2)?.a?.b?.get("FIELD_SINGLE_ID")?.let { AccumulationSample(it, options.baseline, options.rate) }
        }
    }
}
