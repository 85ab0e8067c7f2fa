package h2

import android.content.Context
import android.graphics.Bitmap
import app.chart.GpsCoordinates
import app.headwind.KarooEventDispatcher
import app.weather.util.WeatherUtils
import extension.TemperatureUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import weather.WeatherInterpretation
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/** A serial kind (kotlinx.serialization), Glance's Row, the app's weather row and its location flow. */
open class f_2 {
    companion object {
        /** Glance Row: records a row node and composes its content with the row scope. */
        @JvmStatic
        fun c(modifier: w1.o_2?, horizontalAlignment: Int, verticalAlignment: Int, content: Function3<Any?, Any?, Any?, Any?>,
              composer: K.r_2, changed: Int, defaults: Int) {
            val row = composer.start("row")
            row.props["modifier"] = modifier
            content(D1.s_2.a, composer, 0)
            composer.end()
        }

        /**
         * One weather row: the wind arrow turned to the wind direction, then time and date, the
         * conditions, temperature, wind with gusts, precipitation and the distance. [distance] is
         * in metres: a height difference when [distanceIsHeight], else the way to the forecast point.
         */
        @JvmStatic
        fun e(arrow: Bitmap, interpretation: WeatherInterpretation, windDirection: Int, windSpeed: Int, windGusts: Int,
              precipitation: Double, temperature: Int, temperatureUnit: TemperatureUnit, timeLabel: String?, dateLabel: String?,
              distance: Double?, distanceIsHeight: Boolean, precipitationProbability: Int?, imperial: Boolean, isDay: Boolean,
              composer: K.r_2, changed: Int, changed1: Int, defaults: Int) {
            composer.T(-1424518346)
            composer.start("row")
            val image = composer.start("image")
            image.props["bitmap"] = WeatherUtils.rotateBitmap(arrow, windDirection)
            image.props["description"] = "Wind direction"
            composer.end()
            listOfNotNull(timeLabel, dateLabel).takeIf { it.isNotEmpty() }?.let { G.v1_2.a(it.joinToString(" "), composer) }
            G.v1_2.a(if (isDay) "$interpretation" else "$interpretation (night)", composer)
            G.v1_2.a("$temperature" + if (temperatureUnit == TemperatureUnit.FAHRENHEIT) "°F" else "°C", composer)
            G.v1_2.a("$windSpeed ($windGusts) " + if (imperial) "mph" else "km/h", composer)
            val rain = String.format(Locale.US, if (imperial) "%.2f in" else "%.1f mm", precipitation)
            G.v1_2.a(if (precipitationProbability != null) "$rain ($precipitationProbability%)" else rain, composer)
            if (distance != null) {
                val text = if (distanceIsHeight) {
                    val height = if (imperial) distance * 3.28084 else distance
                    (if (height >= 0) "+" else "") + Math.round(height) + if (imperial) " ft" else " m"
                } else {
                    String.format(Locale.US, if (imperial) "%.1f mi" else "%.1f km", distance / if (imperial) 1609.344 else 1000.0)
                }
                G.v1_2.a(text, composer)
            }
            composer.end()
            composer.q(false)
        }

        /** The rider's position from the Karoo location events. */
        @JvmStatic
        fun z(karooSystem: I2.c_2, context: Context): Flow<GpsCoordinates> {
            val positions = callbackFlow(KarooEventDispatcher(karooSystem)).map { GpsCoordinates(it.a, it.b, null, it.c) }
            return object : Flow<GpsCoordinates> {
                override suspend fun collect(collector: FlowCollector<GpsCoordinates>) = positions.collect(collector)
            }
        }
    }
}
