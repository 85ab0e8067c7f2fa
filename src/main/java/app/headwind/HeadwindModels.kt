package app.headwind

import app.SerializerHolder
import app.chart.GpsCoordinates
import app.weather.WeatherForecast
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer

/** The rider's heading against the wind: a [DiffValue], or [Missing] while heading or weather is unknown. */
abstract class DiffResult {
    object Missing : DiffResult() {
        override fun toString() = "Missing"
    }
}

/** The part of the forecast that the headwind chart shows. */
@Serializable
data class HeadwindSettings(val currentForecastHourOffset: Int = 0, val forecastHours: Int = 12) {
    companion object Factory {
        @JvmField
        val Companion = ModelCompanion()
    }
}

object HeadwindSettingsSerializer : KSerializer<HeadwindSettings> by HeadwindSettings.serializer()

/** The last weather received: the forecast for each requested location. */
@Serializable
data class HeadwindState(val forecast: WeatherForecast? = null) {
    companion object Factory {
        @JvmField
        val Companion = SerializerHolder(serializer())
    }
}

/** The headwind at one moment: the heading difference and the wind speed in m/s. */
data class HeadwindData(val heading: DiffResult, val windSpeed: Double)

/** Rounds to [decimals] decimal places, so nearby positions share one forecast request. */
fun GpsCoordinates.rounded(decimals: Int): GpsCoordinates {
    val factor = Math.pow(10.0, decimals.toDouble())
    return GpsCoordinates(Math.round(lat * factor) / factor, Math.round(lon * factor) / factor, altitude, bearing)
}
