package app.headwind

import app.chart.GpsCoordinates
import app.data.UserSettings
import app.jsonConfig
import extension.ServiceStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.Json

/**
 * Maps each value by [kind] before passing it on: 0 to 3 read stored preferences (settings,
 * widget settings, last forecast, stats), 4 turns stats into the service status, 5 a location
 * event into coordinates; other kinds pass values on.
 */
class MappingFlowCollector(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) =
        suspendCoroutineUninterceptedOrReturn<Unit> { HeadwindStateMachines.emit(this, downstream, value, it) }

    fun map(value: Any?): Any? = when (kind) {
        0 -> (value as s1.b_2)[HeadwindPreferences.settingsKey]
            ?.let { jsonConfig.decodeFromString(UserSettings.serializer(), it) } ?: UserSettings()
        1 -> (value as s1.b_2)[HeadwindPreferences.widgetSettingsKey]
            ?.let { Json.decodeFromString(HeadwindWidgetSettings.Companion.serializer(), it) }
            ?: HeadwindWidgetSettings(0)
        2 -> (value as s1.b_2)[HeadwindPreferences.stateKey]
            ?.let { jsonConfig.decodeFromString(HeadwindState.serializer(), it) }?.forecast
        3 -> HeadwindPreferences.readStats(value as s1.b_2)
        4 -> status(value as HeadwindStats)
        5 -> (value as M2.f1_2).let { GpsCoordinates(it.a, it.b, null, it.c) }
        else -> value
    }

    companion object {
        /** The last success, and the last failed attempt, as the weather screen shows them. */
        fun status(stats: HeadwindStats) = ServiceStatus(
            stats.lastSuccessfulWeatherPosition,
            stats.failedWeatherRequest,
            stats.lastSuccessfulWeatherRequest,
            stats.lastSuccessfulWeatherProvider as app.WeatherDataProvider?,
        )
    }
}
