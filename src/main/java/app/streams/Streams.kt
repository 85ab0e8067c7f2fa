package app.streams

import app.weather.util.WeatherUtils
import kotlinx.coroutines.flow.Flow

/** The stream states of the system's data type [dataTypeId]. */
fun streamDataFlow(karooSystem: I2.c_2, dataTypeId: String): Flow<Any?> = with(WeatherUtils) { karooSystem.streamDataFlow(dataTypeId) }

/** The latest value of [flow] at most once per [interval] milliseconds. */
fun throttle(flow: Flow<*>, interval: Long): Flow<Any?> = with(WeatherUtils) { (flow as Flow<Any?>).throttle(interval) }
