package app.extension

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import app.chart.DataLoader
import app.chart.DataRepository
import app.chart.GpsCoordinates
import app.headwind.DiffResult
import app.headwind.DiffValue
import app.headwind.EventSubscriber
import app.headwind.HeadwindWidgetSettings
import app.headwind.MappingFlow
import app.headwind.RotationSensorListener
import app.headwind.SwitchedAction
import app.headwind.dataStore
import app.weather.ForecastLocation
import app.weather.WeatherData
import app.weather.WeatherForecast
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import weather.updates
import java.time.Instant
import kotlin.jvm.internal.Ref

/** The user profile that the Karoo system keeps. */
@Suppress("UNCHECKED_CAST")
fun streamUserProfile(karooSystem: I2.c_2): Flow<M2.G2_2> = x4.X_2.f { EventSubscriber(karooSystem)(this) } as Flow<M2.G2_2>

/** The rider's position from the system's location updates. */
@Suppress("UNCHECKED_CAST")
fun streamLocation(karooSystem: I2.c_2): Flow<GpsCoordinates> = MappingFlow(karooSystem.updates(), 5) as Flow<GpsCoordinates>

/** The last forecast stored by the weather updates; null before the first one. */
@Suppress("UNCHECKED_CAST")
fun streamForecast(context: Context): Flow<WeatherForecast?> =
    (MappingFlow(dataStore(context).b(), 2) as Flow<WeatherForecast?>).distinctUntilChanged()

/** The current weather at the forecast location nearest to the rider; null before the first forecast. */
fun streamCurrentWeather(karooSystem: I2.c_2, context: Context): Flow<WeatherData?> {
    val loader = DataLoader(DataRepository(context))
    return combine(streamForecast(context), positions(karooSystem)) { _, position -> loader.load(position) }.distinctUntilChanged()
}

/** The stored forecast location nearest to the rider; null before the first forecast. */
fun streamForecastLocation(karooSystem: I2.c_2, context: Context): Flow<ForecastLocation?> {
    val repository = DataRepository(context)
    return combine(streamForecast(context), positions(karooSystem)) { _, position -> repository.fetch(position) }.distinctUntilChanged()
}

/** The forecast widget's stored settings, then each change. */
@Suppress("UNCHECKED_CAST")
fun streamWidgetSettings(context: Context): Flow<HeadwindWidgetSettings> =
    (MappingFlow(dataStore(context).b(), 1) as Flow<HeadwindWidgetSettings>).distinctUntilChanged()

private fun positions(karooSystem: I2.c_2) = streamLocation(karooSystem).onStart<GpsCoordinates?> { emit(null) }

/**
 * The rider's heading in degrees: the heading of the system's location updates, and the compass
 * heading of the rotation-vector sensor where the device has one.
 */
@Suppress("UNCHECKED_CAST")
fun streamHeading(karooSystem: I2.c_2, context: Context): Flow<Double> = merge(
    karooSystem.updates().mapNotNull { it.c },
    callbackFlow {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        if (sensorManager != null && sensor != null) {
            val listener = RotationSensorListener(Ref.ObjectRef<Instant>(), w4.u_2(this as ProducerScope<Any?>))
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
            awaitClose { SwitchedAction(sensorManager, 0, listener).invoke() }
        } else {
            awaitClose()
        }
    },
)

/**
 * Where the wind blows to, relative to the rider's heading, in degrees from -180 to 180: ±180 is
 * a headwind, 0 a tailwind.
 */
fun streamHeadingDiff(karooSystem: I2.c_2, context: Context): Flow<DiffResult> =
    combine(streamHeading(karooSystem, context), streamCurrentWeather(karooSystem, context)) { heading, weather ->
        if (weather == null) {
            DiffResult.Missing
        } else {
            DiffValue(relativeWind(weather.windDirection, heading))
        }
    }

fun relativeWind(windDirection: Double, heading: Double) = ((windDirection + 180 - heading) % 360 + 540) % 360 - 180
