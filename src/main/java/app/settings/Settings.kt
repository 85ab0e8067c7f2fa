package app.settings

import android.content.Context
import app.data.UserSettings
import app.headwind.MappingFlow
import app.headwind.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/** The stored settings, then each change; the defaults until the user changes them. */
@Suppress("UNCHECKED_CAST")
fun streamSettings(karooSystem: I2.c_2, context: Context): Flow<UserSettings> =
    (MappingFlow(dataStore(context).b(), 0) as Flow<UserSettings>).distinctUntilChanged()

/** Reads the settings and gives how long a field waits for data, in milliseconds. */
suspend fun I2.c_2.awaitTimeout(context: Context): Long =
    streamSettings(this, context).first().dataTimeoutSeconds * 1000
