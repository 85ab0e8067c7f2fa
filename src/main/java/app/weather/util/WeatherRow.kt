package app.weather.util

import android.graphics.Bitmap
import extension.TemperatureUnit
import weather.WeatherInterpretation
import java.util.Locale

/**
 * One weather row: the wind arrow turned to the wind direction, then time and date, the
 * conditions, temperature, wind with gusts, precipitation and the distance. [distance] is
 * in metres: a height difference when [distanceIsHeight], else the way to the forecast point.
 */
fun WeatherRow(arrow: Bitmap, interpretation: WeatherInterpretation, windDirection: Int, windSpeed: Int, windGusts: Int,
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
