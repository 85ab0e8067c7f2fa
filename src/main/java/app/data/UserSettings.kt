package app.data

import app.SerializerHolder
import app.weather.WeatherData
import kotlinx.serialization.Serializable

/**
 * The user's settings: field refresh interval, how long a field waits for data, positions rounded
 * to [roundLocationTo] decimals, and minutes between weather requests.
 */
@Serializable
data class UserSettings(
    val refreshRateMillis: Long = 1000,
    val dataTimeoutSeconds: Long = 30,
    val roundLocationTo: Int = 2,
    val weatherUpdateMinutes: Int = 15,
) {
    companion object Factory {
        @JvmField
        val Companion = SerializerHolder(serializer())
    }
}

/** The current weather and the settings that a headwind field reads along with the heading. */
data class StreamData(val weather: WeatherData?, val settings: UserSettings)

