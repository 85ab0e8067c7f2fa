package weather

import app.headwind.KarooEventDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow


/** The kind of weather that a WMO weather code stands for. */
enum class WeatherInterpretation {
    THUNDERSTORM, DRIZZLE, RAINY, SNOWY, FOGGY, CLOUDY, CLEAR, UNKNOWN;

    companion object {
        fun fromWeatherCode(code: Int?): WeatherInterpretation = when (code) {
            0 -> CLEAR
            1, 2, 3 -> CLOUDY
            45, 48 -> FOGGY
            51, 53, 55, 56, 57 -> DRIZZLE
            61, 63, 65, 66, 67, 80, 81, 82 -> RAINY
            71, 73, 75, 77, 85, 86 -> SNOWY
            95, 96, 99 -> THUNDERSTORM
            else -> UNKNOWN
        }
    }
}

/** The system's location updates, each with the heading when known. */
fun I2.c_2.updates(): Flow<M2.f1_2> = callbackFlow(KarooEventDispatcher(this))
