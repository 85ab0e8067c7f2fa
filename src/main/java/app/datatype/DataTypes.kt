package app.datatype

import android.content.Context
import android.util.Log
import app.chart.ChartStateMachines
import app.chart.PrimaryStreamType
import app.chart.RouteWeatherData
import app.chart.SecondaryStreamType
import app.extension.streamCurrentWeather
import app.extension.streamUserProfile
import app.headwind.SuspendLambdaFunction
import app.headwind.SuspendingEventForwarder
import app.headwind.SwitchedAction
import app.weather.WeatherData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The current weather with the user profile that a field converts its value for. */
data class WeatherInput(val weather: WeatherData, val settings: M2.G2_2)

/** The heading against the wind with the current weather, for the headwind field. */
data class HeadingWithWeather(val heading: Any?, val weather: WeatherData?)

/** A share from 0 to 1, shown in percent. */
data class FractionData(val fraction: Double)

/** A numeric field of the current weather: each reading and profile give [getValue]. */
abstract class BaseDataType(
    val karooSystem: I2.c_2,
    protected val context: Context,
    typeId: String,
) : L2.DataTypeImpl("karoo-headwind", typeId), PrimaryStreamType {

    override fun streamName() = typeId

    abstract fun getValue(data: WeatherData, userProfile: M2.G2_2): Double?

    /** The current weather paired with the user profile, once both are known. */
    protected fun weatherWithProfile(): Flow<RouteWeatherData> =
        combine(streamCurrentWeather(karooSystem, context).filterNotNull(), streamUserProfile(karooSystem)) { weather, profile ->
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                SuspendLambdaFunction(3, null, 2).invoke(weather, profile, continuation)
            } as RouteWeatherData
        }

    override fun b(emitter: L2.a_2) {
        launchStream(emitter) {
            weatherWithProfile().collect { data ->
                val value = getValue(data.weather, data.profile)
                if (value != null) {
                    emitter.a(M2.g2_2(M2.v_2(dataTypeId, mapOf("FIELD_SINGLE_ID" to value))))
                }
            }
        }
    }

    /** Runs [block] until the system stops the field. */
    protected fun launchStream(emitter: L2.a_2, block: suspend CoroutineScope.() -> Unit) {
        emitter.b(SwitchedAction(this, 1, launchField("stream", block)))
    }
}

/** Logs the start and runs [block] on the IO dispatcher; the caller cancels the job when the field stops. */
private fun L2.DataTypeImpl.launchField(kind: String, block: suspend CoroutineScope.() -> Unit): Job {
    Log.d("karoo-headwind", "start $typeId $kind")
    return CoroutineScope(Dispatchers.IO).launch(block = block)
}

/** A weather field whose value [compute] takes from the reading and the user's units. */
class WeatherDataType(
    karooSystem: I2.c_2,
    context: Context,
    typeId: String,
    private val compute: (WeatherData, M2.G2_2) -> Double,
) : BaseDataType(karooSystem, context, typeId) {

    fun computeValue(weather: WeatherData, settings: M2.G2_2): Double = compute(weather, settings)

    override fun getValue(data: WeatherData, userProfile: M2.G2_2) = computeValue(data, userProfile)

    override fun b(emitter: L2.a_2) {
        launchStream(emitter) {
            combine(streamCurrentWeather(karooSystem, context).filterNotNull(), streamUserProfile(karooSystem), ::WeatherInput)
                .collect(SuspendingEventForwarder(this@WeatherDataType, 1, emitter))
        }
    }
}

/**
 * A field fed by [values]: numbers (kind 2), headings with weather (kind 3) or fractions
 * (kind 4), each sent as [SuspendingEventForwarder] of that kind sends it.
 */
class NumberDataType(
    karooSystem: I2.c_2,
    context: Context,
    typeId: String,
    private val kind: Int,
    private val values: (I2.c_2, Context) -> Flow<Any?>,
) : BaseDataType(karooSystem, context, typeId) {

    override fun getValue(data: WeatherData, userProfile: M2.G2_2): Double? = null

    override fun b(emitter: L2.a_2) {
        launchStream(emitter) {
            values(karooSystem, context).collect(SuspendingEventForwarder(emitter, kind, this@NumberDataType))
        }
    }
}

/** A numeric field whose stream [start] gives, sending to the emitter. */
class StreamDataType(typeId: String, private val start: (L2.a_2) -> suspend CoroutineScope.() -> Unit) :
    L2.DataTypeImpl("karoo-headwind", typeId), PrimaryStreamType {

    override fun streamName() = typeId

    override fun b(emitter: L2.a_2) {
        emitter.b(SwitchedAction(this, 1, launchField("stream", start(emitter))))
    }
}

/** A graphical field: [view] gives what runs while the system shows it, sending to the view emitter. */
class ViewDataType(
    typeId: String,
    private val view: (Context, M2.L2_2, L2.d_2) -> suspend CoroutineScope.() -> Unit,
) : L2.DataTypeImpl("karoo-headwind", typeId), SecondaryStreamType {

    override fun streamName() = typeId

    override fun c(context: Context, config: M2.L2_2, emitter: L2.d_2) {
        emitter.c.b(SwitchedAction(this, 2, launchField("view", view(context, config, emitter))))
    }
}
