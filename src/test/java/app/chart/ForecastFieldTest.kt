/*
 * Checks the forecast field and two helpers it uses. The field first shows a no-data status, then
 * the stored forecast hours, then begins at the hour offset saved in the widget settings. The
 * temperature colour mapping blends between fixed colour bands, and drawLineGraph scales each
 * series to its own vertical axis. The field test starts the extension service, polls the
 * emitter's list of views and renders each RemoteViews to read its visible texts.
 */
package app.chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.WeatherDataProvider
import app.headwind.HeadwindPreferences
import app.headwind.HeadwindState
import app.headwind.HeadwindWidgetSettings
import app.headwind.R
import app.headwind.SaveWidgetSettingsLambda
import app.headwind.dataStore
import app.ui.widget.AxisSide
import app.ui.widget.DataPoint
import app.ui.widget.LineSeries
import app.ui.widget.drawLineGraph
import app.weather.ForecastLocation
import app.weather.WeatherData
import app.weather.WeatherForecast
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ForecastFieldTest {
    /**
     * Collects visible TextView texts depth-first in child order; hidden texts and non-text leaves
     * add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> if (v.visibility == View.VISIBLE) listOf(v.text.toString()) else emptyList()
        else -> emptyList()
    }

    /**
     * One hour at the given time and temperature; every other value is fixed, including a wind of
     * 5.0 m/s that the field shows as 18 km/h.
     */
    private fun hour(time: Long, temp: Double) =
        WeatherData(time, temp, 50, 0.0, null, 10.0, 1013.0, 1000.0, 5.0, 90.0, 8.0, 1, true, true)

    @Test
    fun fieldShowsStatusThenForecastHoursFromOffset() {
        val ext = Robolectric.buildService(HeadwindExtension::class.java).create().get()
        val metric = M2.B2_2.METRIC
        I2.c_2.send(M2.G2_2(70f, M2.G2_2.Units(metric, metric, metric, metric)))
        val emitter = L2.d_2()
        ext.types.first { it.typeId == "forecast" }.c(ext, M2.L2_2(60 to 30, 400 to 200, 30, false), emitter)
        // Waits up to 20 s for the n-th emitted view, failing through check if time runs out, and
        // returns the texts of that view once rendered.
        fun shown(n: Int): List<String> {
            val end = System.currentTimeMillis() + 20_000
            while (emitter.views.size < n) { check(System.currentTimeMillis() < end); Thread.sleep(50) }
            return texts(emitter.views[n - 1].apply(ext, null))
        }
        // Before any forecast is stored, the first view carries only the status text.
        assertEquals(listOf("No weather data"), shown(1))

        // Two hours 3600 s apart at 12 and 14 degrees; the filter drops every third text, the
        // times, and 5.0 m/s × 3.6 = 18 km/h.
        val entries = listOf(hour(1_700_000_000, 12.0), hour(1_700_003_600, 14.0))
        val location = ForecastLocation(entries[0], GpsCoordinates(52.5, 13.4), entries = entries)
        runBlocking { HeadwindPreferences.saveState(ext, HeadwindState(WeatherForecast(WeatherDataProvider.OPEN_METEO, listOf(location)))) }
        // Each hour shows its time, its temperature and its wind.
        assertEquals(listOf("12°", "18 km/h", "14°", "18 km/h"), shown(2).filterIndexed { i, _ -> i % 3 != 0 })

        // Saving widget settings with 1 makes the next view begin one hour later, so after its
        // time only the 14° hour is left.
        runBlocking { dataStore(ext).a(s1.g_2(SaveWidgetSettingsLambda(HeadwindWidgetSettings(1), null), null)) }
        assertEquals(listOf("14°", "18 km/h"), shown(3).drop(1))
        emitter.stop()
    }

    @Test
    fun temperatureColourBands() {
        val context = RuntimeEnvironment.getApplication()
        // The bands asserted are light red at -10.8, light blue at 0 and dark red at 18, with
        // blended colours between them, so values between bands are interpolated rather than
        // snapped.
        val colour = MappingLambda(0, context)
        // The input is scaled by 3.6 before banding.
        assertEquals(context.getColor(R.color.light_red), colour(-3f)) // -10.8
        assertEquals(0xFFC5ACB8.toInt(), colour(-1.5f)) // -5.4: light red to light blue
        assertEquals(context.getColor(R.color.light_blue), colour(0f))
        assertEquals(0xFF9BA3A7.toInt(), colour(2.5f)) // 9: light blue to gray
        assertEquals(0xFFBA4B4B.toInt(), colour(3.75f)) // 13.5: gray to dark red
        assertEquals(context.getColor(R.color.dark_red), colour(5f)) // 18
    }

    @Test
    fun lineGraphScalesEachAxisToItsOwnSeries() {
        val context = RuntimeEnvironment.getApplication()
        // Each drawLine call is recorded as its start, its end and its paint colour.
        val lines = mutableListOf<List<Number>>()
        // Only drawLine is captured; any other drawing the graph does goes to the plain canvas and
        // is not checked.
        val canvas = object : Canvas() {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                lines += listOf(startX, startY, stopX, stopY, paint.color)
            }
        }
        // Temperature on the left axis is coloured per point by the mapping; wind on the right
        // axis is plain blue.
        val temperature = LineSeries(listOf(DataPoint(0f, -5f), DataPoint(2f, 10f)), 0, "t", AxisSide.LEFT, MappingLambda(0, context), 255, 0)
        val wind = LineSeries(listOf(DataPoint(0f, 4f), DataPoint(1f, 0f), DataPoint(2f, 2f)), Color.BLUE, "w", AxisSide.RIGHT, null, 255, 0)
        // 8 px padding: x 0..2 spans 8..108, and each axis its own min..max from 108 up to 8.
        drawLineGraph(canvas, 116, 116, listOf(temperature, wind))
        val red = context.getColor(R.color.dark_red) // colorFunc of the line's end point
        // x 1 maps to 58. Temperature -5..10 maps to y 108..8, so one segment runs from (8,108) to
        // (108,8). Wind 0..4 gives (8,8), (58,108) and (108,58), which makes two segments. The
        // temperature line takes the colour of its end value 10, and 10 × 3.6 = 36 is past the
        // dark red band.
        assertEquals(listOf(listOf(8f, 108f, 108f, 8f, red), listOf(8f, 8f, 58f, 108f, Color.BLUE), listOf(58f, 108f, 108f, 58f, Color.BLUE)), lines)
    }
}
