package app.weather

import app.WeatherDataProvider
import app.chart.GpsCoordinates
import kotlinx.serialization.Serializable

/** One reading, current or forecast; times in epoch seconds, speeds in m/s, temperature in °C. */
@Serializable
data class WeatherData(
    val time: Long,
    val temperature: Double,
    val relativeHumidity: Int? = null,
    val precipitation: Double,
    val precipitationProbability: Double? = null,
    val cloudCover: Double,
    val sealevelPressure: Double,
    val surfacePressure: Double,
    val windSpeed: Double,
    val windDirection: Double,
    val windGusts: Double,
    val weatherCode: Int,
    val isForecast: Boolean,
    val isDay: Boolean,
    val uvIndex: Double? = null,
)

/** The weather at one location: now, and the hourly forecast in [entries]. */
@Serializable
data class ForecastLocation(
    val current: WeatherData,
    @JvmField val location: GpsCoordinates,
    val timezone: String? = null,
    val elevation: Double? = null,
    val entries: List<WeatherData>? = null,
)

/** A provider's answer for the requested locations, in request order. */
@Serializable
data class WeatherForecast(val provider: WeatherDataProvider, val data: List<ForecastLocation>)
