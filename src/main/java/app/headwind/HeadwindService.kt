package app.headwind

import app.chart.GpsCoordinates
import app.chart.HeadwindExtension
import app.settings.streamSettings
import app.weather.ForecastProvider
import app.weather.WeatherForecast
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.transformLatest
import weather.updates
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration.Companion.minutes

/** The extension's weather updates: requests, stores and records the weather at the rider's position. */
class HeadwindService(private val extension: HeadwindExtension) {

    /**
     * Requests the weather whenever the rounded position changes and again after each update
     * interval; a failure is retried after [WeatherErrorLogger]'s wait. Runs until cancelled.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run() {
        val karooSystem = extension.karooSystem
        combine(karooSystem.updates(), streamSettings(karooSystem, extension)) { location, settings ->
            GpsCoordinates(location.a, location.b).rounded(settings.roundLocationTo) to settings.weatherUpdateMinutes
        }
            .distinctUntilChanged()
            .transformLatest { (position, minutes) ->
                while (true) {
                    emit(position)
                    delay(minutes.minutes)
                }
            }
            .map { handle(it) }
            .retry { WeatherErrorLogger()(it) }
            .collect()
    }

    /**
     * Requests the weather at [position], stores it and records the request in the stats; a
     * failed request is recorded and thrown. Without a position there is nothing to request.
     */
    suspend fun handle(position: GpsCoordinates?): WeatherForecast? =
        suspendCoroutineUninterceptedOrReturn { HeadwindStateMachines.handle(this, extension, position, it) }

    // handle's locals across its suspensions: its continuations keep only result and label, and
    // run() calls handle one at a time, so the service holds them.
    @JvmField internal var position: GpsCoordinates? = null
    @JvmField internal var stats: HeadwindStats? = null
    @JvmField internal var now = 0L
    @JvmField internal var response: WeatherForecast? = null
    @JvmField internal var failure: Exception? = null

    suspend fun record(stats: HeadwindStats) = coroutineScope {
        StatsWriter(extension, stats)(this)
        val status = ForecastProvider(0, false).getInstance()
        status.status.value = MappingFlowCollector.status(stats)
    }
}
