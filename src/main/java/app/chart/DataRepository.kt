package app.chart

import android.content.Context
import app.extension.streamForecast
import app.headwind.DistanceComparator
import app.weather.ForecastLocation
import app.weather.WeatherData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Finds, in the stored forecast, the location nearest to a position; the first one for no position. */
class DataRepository(private val context: Context) {
    suspend fun fetch(position: GpsCoordinates?): ForecastLocation? =
        suspendCoroutineUninterceptedOrReturn { ChartStateMachines.fetch(this, position, it) }

    /** The nearest location in each stored forecast; fetch takes the first. */
    fun nearest(position: GpsCoordinates?): Flow<ForecastLocation?> = streamForecast(context).map { forecast ->
        val locations = forecast?.data ?: return@map null
        if (position == null) locations.firstOrNull() else locations.minWithOrNull(DistanceComparator(position))
    }
}

/** The current weather at the forecast location nearest to a position. */
class DataLoader(private val repository: DataRepository) {
    suspend fun load(position: GpsCoordinates?): WeatherData? =
        suspendCoroutineUninterceptedOrReturn { ChartStateMachines.load(this, repository, position, it) }
}
