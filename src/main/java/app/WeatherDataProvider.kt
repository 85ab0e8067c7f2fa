package app

import app.chart.GpsCoordinates
import app.weather.ForecastProvider
import app.weatherprovider.WeatherProvider
import extension.ServiceStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

val jsonConfig = Json {
    ignoreUnknownKeys = true
}

/** The weather services the extension can ask. */
enum class WeatherDataProvider(val label: String) : WeatherProvider {
    OPEN_METEO("OpenMeteo") {
        override suspend fun getWeatherData(service: I2.c_2, coordinates: List<GpsCoordinates>) =
            ForecastProvider(0, false).getWeatherData(service, coordinates)
    },
}

/** The weather service's status as last reported by the update loop. */
class ServiceStatusSingleton {
    val status = MutableStateFlow(ServiceStatus(null, null, null, null))

    companion object {
        var instance: ServiceStatusSingleton? = null
    }
}

/** Gives Java callers a model's serializer as `Model.Companion.serializer()`. */
class SerializerHolder<T>(private val real: KSerializer<T>) {
    fun serializer(): KSerializer<T> = real
}
