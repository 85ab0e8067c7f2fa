package app.data

import android.content.Context
import app.chart.ChartConfig
import app.extension.streamCurrentWeather
import app.extension.streamUserProfile
import app.settings.streamSettings
import app.callback.UpdateListener
import kotlinx.coroutines.flow.FlowCollector

/** The sources a chart combines besides its sensor. */
object DataSources {
    /** The current weather, as the weather updates bring it. */
    fun liveUpdates(store: I2.c_2, context: Context) = streamCurrentWeather(store, context)

    /** The extension's settings. */
    fun contextUpdates(store: I2.c_2, context: Context) = streamSettings(store, context)

    /** The user profile that the Karoo system keeps. */
    fun storedUpdates(store: I2.c_2) = streamUserProfile(store)
}

/** Hands each value on: kind 1 to a view updater, kind 3 to an update listener. */
class UpdateCollector(private val target: Any, private val kind: Int, private val config: ChartConfig? = null) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) (target as FlowCollector<Any?>).emit(value) else (target as UpdateListener).onUpdate(value)
    }
}
