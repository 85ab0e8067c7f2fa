package extension

import android.content.Context
import app.WeatherDataProvider
import app.chart.GpsCoordinates
import app.extension.streamCurrentWeather
import app.extension.streamForecast
import app.headwind.HeadwindPreferences
import app.headwind.MappingFlowCollector
import app.headwind.consume
import app.headwind.dataStore
import app.streams.streamDataFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow

/** The weather service's status: where and when the last weather came, and the last failed attempt. */
data class ServiceStatus(
    val location: GpsCoordinates?,
    val lastUpdateAttempt: Long?,
    val lastSuccessfulUpdate: Long?,
    val provider: WeatherDataProvider?,
) {
    companion object {
        /** The status that the stored weather request stats give. */
        fun fromPreferences(preferences: s1.b_2) =
            MappingFlowCollector.status(HeadwindPreferences.readStats(preferences))
    }
}

enum class TemperatureUnit { CELSIUS, FAHRENHEIT }

/** The rider's elevation in metres. */
data class ElevationData(val elevation: Double)

/** Whether the extension's weather service is connected to the Karoo system. */
class WeatherExtension {
    val serviceConnected = MutableStateFlow(false)

    companion object {
        private val instance = WeatherExtension()

        fun getInstance() = instance
    }
}

/** The extension's flows as the weather screen collects them. */
object Extensions {
    fun streamUserProfile(karooSystem: I2.c_2) = app.extension.streamUserProfile(karooSystem)

    fun getDataStore(context: Context) = dataStore(context)

    fun streamCurrentWeatherData(karooSystem: I2.c_2, context: Context) = streamCurrentWeather(karooSystem, context)

    fun streamForecastData(context: Context) = streamForecast(context)

    fun streamElevation(karooSystem: I2.c_2) = streamDataFlow(karooSystem, "TYPE_ELEVATION_ID").mapNotNull { state ->
        (state as M2.g2_2).a.b["FIELD_SINGLE_ID"]?.let { ElevationData(it) }
    }
}

/** Sends the stream states of the system's data type [dataTypeId]. */
class DataFlowProducer(private val system: I2.c_2, private val dataTypeId: String, completion: Continuation<*>?) :
    suspend (w4.u_2) -> Unit {
    override suspend fun invoke(scope: w4.u_2) =
        consume(scope, system, M2.StartStreaming(dataTypeId)) { (it as M2.OnStreamState).a }
}

/** Sends the system's active ride profile events. */
class EventFlowProducer(private val system: I2.c_2, completion: Continuation<*>?) : suspend (w4.u_2) -> Unit {
    override suspend fun invoke(scope: w4.u_2) = consume(scope, system, M2.c_2) { it }
}

/** Passes on a value, then waits [timeout] ms; [upstream] keeps only the latest value meanwhile. */
class ThrottleProducer(private val upstream: kotlinx.coroutines.flow.Flow<*>, completion: Continuation<*>?, private val timeout: Long) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        upstream.collect {
            collector.emit(it)
            kotlinx.coroutines.delay(timeout)
        }
    }
}

/** Adds [element] to the accumulated context, as CoroutineContext.plus folds it. */
class ContextFoldLambda(private val kind: Int) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        return context + element
    }
}
