package app.chart

import android.content.Context
import app.extension.streamForecast
import app.headwind.DistanceComparator
import app.weather.ForecastLocation
import app.weather.WeatherData
import kotlinx.coroutines.flow.first

/** Finds, in the stored forecast, the location nearest to a position; the first one for no position. */
class DataRepository(private val context: Context) {
    suspend fun fetch(position: GpsCoordinates?): ForecastLocation? {
        val locations = streamForecast(context).first()?.data ?: return null
        return if (position == null) locations.firstOrNull() else locations.minWithOrNull(DistanceComparator(position))
    }
}

/** The current weather at the forecast location nearest to a position. */
class DataLoader(private val repository: DataRepository) {
    suspend fun load(position: GpsCoordinates?): WeatherData? = repository.fetch(position)?.current
}
