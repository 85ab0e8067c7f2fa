package app.chart

import app.weather.util.WeatherUtils
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

// The WeatherUtils helpers that the chart code calls.

/**
 * The values of [flow]; once no value comes for [timeout] ms it gives null, the no-data value of the
 * collectors, once for each pause, and goes on collecting. It is typed so that a collector of [flow]'s
 * own values can collect it.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class)
fun WeatherUtils.Companion.delayedFlow(flow: Flow<*>, timeout: Long) = channelFlow<Any?> {
    val values = produce { flow.collect { send(it) } }
    var paused = false
    while (true) {
        val next = select { values.onReceiveCatching { it }; onTimeout(timeout) { null } }
        if (next?.isClosed == true) break
        val value = next?.getOrNull()
        if (value != null || !paused) send(value)
        paused = value == null
    }
} as Flow<Nothing>

/** The stream states of the data type [typeId]. */
fun WeatherUtils.Companion.fetchDataTypeFlow(store: I2.c_2, typeId: String) = with(this) { store.streamDataFlow(typeId) }

/** The Karoo system's events about the data type [key]. */
fun WeatherUtils.Companion.createDataTypeSource(store: I2.c_2, key: String) = with(this) { store.streamEvents(key) }
