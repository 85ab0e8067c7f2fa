package app.config

import android.content.Context
import app.settings.streamSettings
import kotlinx.coroutines.flow.first

/** How often a field redraws, in milliseconds, as the settings say. */
suspend fun getRefreshRate(karooSystem: I2.c_2, context: Context): Long =
    streamSettings(karooSystem, context).first().refreshRateMillis
