/*
 * Describes the JSON shapes of an Open-Meteo forecast answer and sends the request that asks for
 * them. OpenMeteoResponse holds one location, with OpenMeteoCurrent for the values of now and an
 * optional OpenMeteoHourly whose lists run in parallel, one index per hour. sendForecastRequest
 * builds a single URL for all locations from CURRENT and HOURLY, registers a consumer that passes
 * on one event and closes, and suspends until that close. handleRequestError turns a timeout into
 * a 408 value in the flow and any other failure into a WeatherProviderException.
 */
package app.weatherprovider.openmeteo

import android.util.Log
import app.chart.GpsCoordinates
import app.weatherprovider.WeatherProviderException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * Serves both as the log tag and as the User-Agent header value of each request.
 */
private const val TAG = "karoo-headwind"

/**
 * Every property without a default must be in the JSON, or decoding fails, so CURRENT must keep
 * requesting each of them. The default on uvIndex lets an answer without uv_index still decode.
 * isDay stays the integer that the JSON carries.
 */
@Serializable
data class OpenMeteoCurrent(
    val time: Long,
    @SerialName("temperature_2m") val temperature: Double,
    @SerialName("relative_humidity_2m") val relativeHumidity: Int,
    val precipitation: Double,
    @SerialName("cloud_cover") val cloudCover: Double,
    @SerialName("pressure_msl") val sealevelPressure: Double,
    @SerialName("surface_pressure") val surfacePressure: Double,
    @SerialName("wind_speed_10m") val windSpeed: Double,
    @SerialName("wind_direction_10m") val windDirection: Double,
    @SerialName("wind_gusts_10m") val windGusts: Double,
    @SerialName("weather_code") val weatherCode: Int,
    @SerialName("is_day") val isDay: Int,
    @SerialName("uv_index") val uvIndex: Double? = null,
)

/**
 * Index i of every list is the same hour, so the lists must be read together with one index. No
 * property has a default, so each key in HOURLY must stay requested.
 */
@Serializable
data class OpenMeteoHourly(
    val time: List<Long>,
    @SerialName("temperature_2m") val temperature: List<Double>,
    @SerialName("relative_humidity_2m") val relativeHumidity: List<Int>,
    val precipitation: List<Double>,
    @SerialName("precipitation_probability") val precipitationProbability: List<Int>,
    @SerialName("cloud_cover") val cloudCover: List<Double>,
    @SerialName("pressure_msl") val sealevelPressure: List<Double>,
    @SerialName("surface_pressure") val surfacePressure: List<Double>,
    @SerialName("wind_speed_10m") val windSpeed: List<Double>,
    @SerialName("wind_direction_10m") val windDirection: List<Double>,
    @SerialName("wind_gusts_10m") val windGusts: List<Double>,
    @SerialName("weather_code") val weatherCode: List<Int>,
    @SerialName("is_day") val isDay: List<Int>,
    @SerialName("uv_index") val uvIndex: List<Double>,
)

/** Open-Meteo's answer for one location. */
@Serializable
data class OpenMeteoResponse(
    val latitude: Double,
    val longitude: Double,
    val elevation: Double? = null,
    val timezone: String? = null,
    val current: OpenMeteoCurrent,
    val hourly: OpenMeteoHourly? = null,
)

/**
 * The names are the SerialNames above, and their order in the string does not matter.
 */
private const val CURRENT = "weather_code,temperature_2m,relative_humidity_2m,precipitation,cloud_cover," +
    "surface_pressure,pressure_msl,wind_speed_10m,wind_direction_10m,wind_gusts_10m,is_day,uv_index"
private const val HOURLY = "temperature_2m,relative_humidity_2m,precipitation_probability,precipitation,cloud_cover," +
    "surface_pressure,pressure_msl,weather_code,wind_speed_10m,wind_direction_10m,wind_gusts_10m,is_day,uv_index"

/**
 * Sends the forecast request for [coordinates] through the Karoo system's HTTP effect, passes the
 * response on and closes; the consumer is removed when the flow ends.
 */
suspend fun ProducerScope<M2.V_2>.sendForecastRequest(service: I2.c_2, coordinates: List<GpsCoordinates>) {
    // Locale.US keeps a dot as the decimal mark, because a comma would read as one more list item.
    // For example, 52.52 becomes "52.520000". lats and lons are built in the same order, so
    // position i pairs them into one location.
    val lats = coordinates.joinToString(",") { String.format(Locale.US, "%.6f", it.lat) }
    val lons = coordinates.joinToString(",") { String.format(Locale.US, "%.6f", it.lon) }
    // timeformat=unixtime gives the epoch seconds that the Long time fields hold, and
    // wind_speed_unit=ms gives the m/s that convertWindSpeed expects. past_hours and
    // forecast_hours limit the hourly block to one past hour and twelve ahead.
    val url = "https://api.open-meteo.com/v1/forecast?latitude=$lats&longitude=$lons&current=$CURRENT&hourly=$HOURLY" +
        "&timeformat=unixtime&past_hours=1&forecast_days=1&forecast_hours=12&wind_speed_unit=ms"
    Log.d(TAG, "Http request to $url")
    val request = M2.MakeHttpRequest("GET", url, mapOf("User-Agent" to TAG))
    // onEvent buffers the first event with trySend, which does not suspend inside a callback, and
    // then closes the channel. Closing first would make the send fail.
    val consumer = object : I2.EventConsumer(java.util.UUID.randomUUID().toString(), request) {
        override fun onEvent(event: Any) {
            trySend(event as M2.V_2)
            close()
        }

        // Closing with an exception passes the message on to the flow's collector as a failure.
        override fun onError(message: String) {
            close(RuntimeException(message))
        }
    }
    // The value kept in id is what removeConsumer gets once the channel closes.
    val id = service.a(consumer)
    // Suspends until onEvent, onError or cancellation closes the channel. Without it the block
    // would return at once and the consumer would never be removed.
    awaitClose { service.removeConsumer(id) }
}

/** A request over its time limit answers 408; any other failure is thrown as a provider error. */
suspend fun FlowCollector<M2.V_2>.handleRequestError(error: Throwable) {
    // Each failure is logged before the choice between emitting and throwing.
    Log.e(TAG, "OpenMeteo request failed", error)
    if (error is TimeoutCancellationException) {
        // Emitting rather than throwing lets the flow end normally, with the status for downstream
        // to read.
        emit(M2.V_2(emptyMap(), 408, null))
    } else {
        // Falls back to toString when the throwable has no message, and 500 is the code for every
        // failure that is not a timeout.
        throw WeatherProviderException(error.message ?: error.toString(), 500)
    }
}
