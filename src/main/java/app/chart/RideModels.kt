package app.chart

import app.SerializerHolder
import app.headwind.HeadwindData
import app.headwind.HeadwindSettings
import app.weather.WeatherData
import kotlinx.serialization.Serializable

/** The ride as last seen by the extension: whether it is recording. */
@Serializable
data class RideState(val recording: Boolean = false) {
    companion object Factory {
        @JvmField
        val Companion = SerializerHolder(serializer())
    }
}

/** A weather reading with the user profile that its values are shown in. */
data class RouteWeatherData(val weather: WeatherData, val profile: M2.G2_2)

/** What the headwind chart draws: the headwind, the weather and the shown range. */
data class HeadwindChartState(val headwinds: HeadwindData, val weather: WeatherData, val visibleRange: HeadwindSettings)
