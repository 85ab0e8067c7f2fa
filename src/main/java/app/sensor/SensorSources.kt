package app.sensor

import android.content.Context
import app.chart.WindForceCalculator

object SensorSources {
    /** The resistance forces from the settings, speed, grade, user profile and current weather. */
    suspend fun sensorFlow(store: I2.c_2, context: Context) = WindForceCalculator.collectWindInputs(store, context)
}
