/*
 * Builds the content of the forecast fields: a row of forecast hours and, in the bitmap variant, a
 * wind arrow for each hour and a line graph of the same hours. forecastHours picks the hours from
 * the location's forecasts once for each invoke. forecastRow lays them out by giving each hour a
 * ForecastHour block, which writes the time, temperature and wind speed in the units of
 * ForecastSettings. lineGraph draws the temperature and wind speed of those hours into its own
 * bitmap, which is then shown as an image.
 */
package app.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.headwind.HeadwindWidgetSettings
import app.ui.widget.AxisSide
import app.ui.widget.DataPoint
import app.ui.widget.LineSeries
import app.ui.widget.drawLineGraph
import app.weather.ForecastLocation
import app.weather.WeatherData
import app.weather.util.WeatherUtils
import format.DateFormats
import app.headwind.HeadwindSettings
import java.time.Instant
import java.time.ZoneId
import kotlin.math.roundToInt
import app.weather.util.convertTemperature
import app.weather.util.convertWindSpeed

/** The forecast hours from the stored hour offset on, each with its time, temperature and wind speed. */
class ForecastViewContent(
    viewHolder: ForecastView,
    private val settings: ForecastSettings,
    private val config: HeadwindWidgetSettings?,
    private val cacheSettings: M2.L2_2,
    private val context: Context,
    loadingState: L2.d_2,
    private val weather: ForecastLocation,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        forecastRow(ForecastHours(context, settings, forecastHours(weather, config, cacheSettings), null), composer as K.r_2)
        return Unit
    }
}

/** As [ForecastViewContent], at most [HeadwindSettings.forecastHours] hours, each with an arrow turned by the wind direction, over the line graph of the hours. */
class ForecastBitmapViewContent(
    private val forecastSettings: HeadwindSettings,
    private val config: HeadwindWidgetSettings?,
    holder: ForecastBitmapView,
    private val settings: ForecastSettings,
    private val weather: ForecastLocation,
    private val cacheSettings: M2.L2_2,
    private val context: Context,
    private val bitmap: Bitmap,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // take applies a second limit after forecastHours' own limit of 1 to 3, so the smaller one
        // wins. For example, HeadwindSettings.forecastHours of 2 on a field 100 wide gives 3 from
        // forecastHours, and take keeps 2.
        val hours = forecastHours(weather, config, cacheSettings).take(forecastSettings.forecastHours)
        forecastRow(ForecastHours(context, settings, hours, bitmap), composer as K.r_2)
        // The graph uses the same hours list as the row, so its points match the hours shown.
        V2.b_2.a(w1.d_2(lineGraph(hours, cacheSettings, context)), "Temperature and wind speed", w1.m_2.b, 1, null, composer, 56, 16)
        return Unit
    }
}

/** The temperature (left axis, in the temperature colours) and wind speed (right axis) of the hours, over half the field's height. */
private fun lineGraph(hours: List<WeatherData>, view: M2.L2_2, context: Context): Bitmap {
    // The graph is as wide as view.b's first value and half as high as its second; for example,
    // (480, 240) gives a 480 by 120 graph.
    val graph = Bitmap.createBitmap(view.b.first, view.b.second / 2, Bitmap.Config.ARGB_8888)
    // Each hour's list index is its x value, so the points are evenly spaced whatever the hours'
    // times; for example, the third hour sits at x 2.
    fun points(value: (WeatherData) -> Double) = hours.mapIndexed { i, hour -> DataPoint(i.toFloat(), value(hour).toFloat()) }
    // Both series plot the stored values, not the unit conversions that ForecastHour applies to
    // its text.
    drawLineGraph(Canvas(graph), graph.width, graph.height, listOf(
        LineSeries(points { it.temperature }, Color.WHITE, "Temperature", AxisSide.LEFT, MappingLambda(0, context), 255, 0x10),
        LineSeries(points { it.windSpeed }, Color.GRAY, "Wind speed", AxisSide.RIGHT, null, 255, 0x10),
    ))
    return graph
}

/** The hours that fit the field, three on a full-width field, from the stored offset on. */
private fun forecastHours(weather: ForecastLocation, config: HeadwindWidgetSettings?, view: M2.L2_2): List<WeatherData> =
    weather.forecasts.orEmpty().drop(config?.currentForecastHourOffset ?: 0).take((view.a.first / 20).coerceIn(1, 3))

/**
 * ForecastHours is wrapped with S.c_2.c and passed with the composer to h2.f_2.c. Which hours
 * appear is settled before this call.
 */
private fun forecastRow(hours: ForecastHours, composer: K.r_2) =
    h2.f_2.c(h3.G_2.Z(w1.m_2.b), 1, 1, S.c_2.c(-1390414517, hours, composer), composer, 3072, 0)

/**
 * Holds what every hour of one row needs. A null bitmap leaves the arrows out, and that is the
 * only difference between the two content classes here.
 */
private class ForecastHours(
    val context: Context,
    val settings: ForecastSettings,
    val hours: List<WeatherData>,
    val bitmap: Bitmap?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        // One block per hour, in list order. Each block reads the shared context, settings and
        // bitmap through this row.
        for (hour in hours) {
            a.a_2.c(h3.G_2.Y(w1.m_2.b), 1, 1, S.c_2.c(-1903571212, ForecastHour(this, hour), composer as K.r_2), composer, 3072, 0)
        }
        return Unit
    }
}

private class ForecastHour(private val row: ForecastHours, private val hour: WeatherData) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        val c = composer as K.r_2
        val settings = row.settings
        // settings.viewSettings.c is the base text size. The time and wind lines use 0.4 of it and
        // the temperature 0.6, so 30 gives 12, 18 and 12.
        val size = settings.viewSettings.c
        // hour.time is read as epoch seconds and shown in the device's zone with the context's
        // time format.
        val time = DateFormats.getTimeFormatter(row.context).format(Instant.ofEpochSecond(hour.time).atZone(ZoneId.systemDefault()))
        text(time, size * 0.4, c)
        if (row.bitmap != null) {
            // The arrow turns by the wind direction rounded to whole degrees; for example, 87.6
            // turns it 88.
            val arrow = WeatherUtils.rotateBitmap(row.bitmap, hour.windDirection.roundToInt())
            V2.b_2.a(w1.d_2(arrow), "Wind direction", w1.m_2.b, 1, null, c, 56, 16)
        }
        // Temperature units follow imperialTemperature and wind units follow imperial. The two are
        // set apart, so °F can appear with km/h.
        text("${convertTemperature(hour.temperature, settings.imperialTemperature).roundToInt()}°", size * 0.6, c)
        val unit = if (settings.imperial) "mph" else "km/h"
        text("${convertWindSpeed(hour.windSpeed, settings.imperial).roundToInt()} $unit", size * 0.4, c)
        return Unit
    }

    private fun text(text: String, size: Double, composer: K.r_2) {
        // Every line shares this style except for the size argument.
        val style = G1.h(C1.a_2(d0.t_2.b, d0.t_2.c), R0.m_2(n0.c_2.P(size)), null, null, G1.b_2.a, 60)
        n0.c_2.g(text, w1.m_2.b, style, 1, composer, 3072, 0)
    }
}
