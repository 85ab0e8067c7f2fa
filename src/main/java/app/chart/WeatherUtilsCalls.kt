package app.chart

import app.weather.util.WeatherUtils
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.milliseconds

// The WeatherUtils helpers that the chart code calls.

/**
 * The values of [flow]; collection ends with a timeout once no value comes for [timeout] ms. It is
 * typed so that a collector of [flow]'s own values can collect it.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(FlowPreview::class)
fun WeatherUtils.Companion.delayedFlow(flow: Flow<*>, timeout: Long) = flow.timeout(timeout.milliseconds) as Flow<Nothing>

/** The stream states of the data type [typeId]. */
fun WeatherUtils.Companion.fetchDataTypeFlow(store: I2.c_2, typeId: String) = with(this) { store.streamDataFlow(typeId) }

/** The Karoo system's events about the data type [key]. */
fun WeatherUtils.Companion.createDataTypeSource(store: I2.c_2, key: String) = with(this) { store.streamEvents(key) }
