package app.headwind

import android.util.Log
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Logs a failed weather fetch, waits two minutes and then asks for a retry. */
class WeatherErrorLogger {
    /**
     * Always returns true after the delay, so every failure leads to another attempt.
     */
    suspend operator fun invoke(throwable: Throwable): Boolean {
        Log.w(TAG, "Failed to get weather data", throwable)
        // Wait before the next attempt.
        delay(2.toDuration(DurationUnit.MINUTES))
        return true // retry
    }

    private companion object {
        const val TAG = "karoo-headwind"
    }
}
