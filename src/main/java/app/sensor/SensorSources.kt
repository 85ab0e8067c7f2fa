package app.sensor

import android.content.Context
import app.extension.streamHeading

object SensorSources {
    /** The rider's heading from the rotation-vector sensor. */
    fun sensorFlow(store: I2.c_2, context: Context) = streamHeading(store, context)
}
