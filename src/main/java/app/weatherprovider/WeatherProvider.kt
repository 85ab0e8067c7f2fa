package app.weatherprovider

import app.WeatherDataProvider
import app.chart.GpsCoordinates
import app.weather.ForecastLocation
import app.weather.WeatherForecast
import kotlinx.serialization.KSerializer


/** A weather service: answers the current weather and forecast for each location. */
interface WeatherProvider {
    suspend fun getWeatherData(service: I2.c_2, coordinates: List<GpsCoordinates>): WeatherForecast

    companion object {
        /** Stored providers are the [WeatherDataProvider] constants, written by name. */
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<WeatherProvider> =
            I4.v_2("app.WeatherDataProvider", WeatherDataProvider.values()) as KSerializer<WeatherProvider>
    }
}

/** A failed weather request; [code] is the HTTP status. */
class WeatherProviderException(message: String, val code: Int) : Exception(message)
