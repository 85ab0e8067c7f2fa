package app.headwind

import android.util.Log
import kotlin.time.DurationUnit as c_2
import u4.z_2
import X1.v_2

/** Logs a failed weather fetch, waits two minutes and then asks for a retry. */
class WeatherErrorLogger {
    /**
     * Always returns true after the delay, so every failure leads to another attempt.
     */
    suspend operator fun invoke(throwable: Throwable): Boolean {
        Log.w(TAG, "Failed to get weather data", throwable)
        // Wait before the next attempt.
        z_2.i(v_2.Y(2, c_2.MINUTES))
        return true // retry
    }

    private companion object {
        const val TAG = "karoo-headwind"
    }
}
