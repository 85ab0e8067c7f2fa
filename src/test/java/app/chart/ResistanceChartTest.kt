/*
 * Checks the resistance chart and the headwind-exposure field. From a stored calm forecast and
 * sent speed and grade states, the chart draws bars for air, wind, rolling and gravity force. With
 * a 1 s data timeout, the chart shows no data during a pause and redraws once states return. The
 * file also checks calculateForce arithmetic, bar placement around a zero line when a force is
 * negative, and accumulation of the excess over a baseline per elapsed second. Bars are checked by
 * reading pixels of the rendered bitmap, so native graphics mode is needed.
 */
package app.chart

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.WeatherDataProvider
import app.data.UserSettings
import app.headwind.HeadwindPreferences
import app.headwind.HeadwindState
import app.headwind.SaveSettingsLambda
import app.headwind.dataStore
import app.weather.ForecastLocation
import app.weather.WeatherData
import app.weather.WeatherForecast
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResistanceChartTest {
    private val config = M2.L2_2(60 to 30, 400 to 200, 30, false)

    /**
     * The bitmap of the first ImageView found depth-first, or null if there is none; the cast
     * expects a BitmapDrawable.
     */
    private fun bitmap(v: View): Bitmap? = when (v) {
        is ImageView -> (v.drawable as BitmapDrawable).bitmap
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { bitmap(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Polls every 50 ms and fails through check after 20 s.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) { check(System.currentTimeMillis() < end); Thread.sleep(50) }
    }

    /**
     * Sends one stream state for type, with value under FIELD_SINGLE_ID.
     */
    private fun state(type: String, value: Double) = I2.c_2.send(M2.OnStreamState(M2.g2_2(M2.v_2(type, mapOf("FIELD_SINGLE_ID" to value)))))

    @Test
    fun chartAndAccumulatingFieldFromKarooEvents() {
        val ext = Robolectric.buildService(HeadwindExtension::class.java).create().get()
        // Every wind value is 0.0, so the wind bar stays empty; the temperature is 15.0.
        val calm = WeatherData(0, 15.0, 50, 0.0, null, 0.0, 1013.0, 1000.0, 0.0, 0.0, 0.0, 1, false, true)
        val location = ForecastLocation(calm, GpsCoordinates(52.5, 13.4))
        runBlocking { HeadwindPreferences.saveState(ext, HeadwindState(WeatherForecast(WeatherDataProvider.OPEN_METEO, listOf(location)))) }
        val metric = M2.B2_2.METRIC
        I2.c_2.send(M2.G2_2(71f, M2.G2_2.Units(metric, metric, metric, metric)))
        state("TYPE_SPEED_ID", 10.0)
        state("TYPE_ELEVATION_GRADE_ID", 3.0)
        val chart = L2.d_2()
        ext.types.first { it.typeId == "resistance" }.c(ext, config, chart)
        val total = L2.a_2()
        // Starts the headwindExposure field as a numeric stream into total before any headwind
        // value arrives.
        ext.types.first { it.typeId == "headwindExposure" }.b(total)
        state("TYPE_EXT::karoo-headwind::headwind", 2.0)
        // The 2 s sleep gives the second headwind value an elapsed interval to accumulate over.
        Thread.sleep(2000)
        state("TYPE_EXT::karoo-headwind::headwind", 3.0)

        await { chart.views.isNotEmpty() }
        val bars = bitmap(chart.views[0].apply(ext, null))!!
        // Air 24.5 N fills the chart (bottom at 195), Wind is 0, Roll (80 kg) is 3.9 N, about 18 px, Gravity (3 %) 23.5 N.
        assertEquals(-11751600, bars.getPixel(50, 100))
        // White at x 150 is the empty wind column; the roll bar, about 18 px above 195, leaves y
        // 175 white and colours y 180.
        assertEquals(Color.WHITE, bars.getPixel(150, 120))
        assertEquals(Color.WHITE, bars.getPixel(250, 175))
        assertEquals(-26624, bars.getPixel(250, 180))
        assertEquals(-769226, bars.getPixel(350, 100))

        // 3 over a baseline of 0, at rate 1, for about 2 s.
        fun sum() = (total.values.lastOrNull() as M2.g2_2?)?.a?.b?.get("FIELD_SINGLE_ID") ?: 0.0
        await { sum() > 0.0 }
        // 3 × 2 s = 6; the 2.25 tolerance absorbs sleep and scheduling jitter.
        assertEquals(6.0, sum(), 2.25)
        chart.stop()
        total.stop()
    }

    @Test
    fun chartShowsNoDataDuringAPauseAndTheSameValuesAfterIt() {
        val ext = Robolectric.buildService(HeadwindExtension::class.java).create().get()
        // A 1 s data timeout, so a short pause already counts as missing data.
        runBlocking { dataStore(ext).a(s1.g_2(SaveSettingsLambda(UserSettings(dataTimeoutSeconds = 1), null), null)) }
        val calm = WeatherData(0, 15.0, 50, 0.0, null, 0.0, 1013.0, 1000.0, 0.0, 0.0, 0.0, 1, false, true)
        val location = ForecastLocation(calm, GpsCoordinates(52.5, 13.4))
        runBlocking { HeadwindPreferences.saveState(ext, HeadwindState(WeatherForecast(WeatherDataProvider.OPEN_METEO, listOf(location)))) }
        state("TYPE_SPEED_ID", 10.0)
        state("TYPE_ELEVATION_GRADE_ID", 3.0)
        val chart = L2.d_2()
        ext.types.first { it.typeId == "resistance" }.c(ext, config, chart)
        await { chart.views.isNotEmpty() }
        // 1.5 s without new states passes the 1 s timeout, so the last state must be the no-data
        // text.
        Thread.sleep(1500)
        assertEquals("No resistance data", chart.states.last().a)
        val drawn = chart.views.size
        state("TYPE_SPEED_ID", 10.0)
        state("TYPE_ELEVATION_GRADE_ID", 3.0)
        // Sending the same speed and grade again must make the chart emit a further view.
        await { chart.views.size > drawn }
        chart.stop()
    }

    @Test
    fun calculateForce() {
        // Ride 10 m/s, wind 4 m/s at 60°, mass 80, air density 1.2, rolling 0.005, drag area 0.5, gravity 10, slope 0.05.
        val forces = WindForceCalculator.calculateForce(0.05, 10.0, 4.0, 60.0, 80.0, 1.2, 0.005, 0.5, 10.0)!!
        // Rolling is 0.005 × 80 × 10 = 4, and gravity is 80 × 10 × 0.05 = 40. Drag is 0.5 × 1.2 ×
        // 0.5 × (10 + 4 cos 60°)² = 0.3 × 144 = 43.2, and the first value is 0.3 × 10² = 30. In
        // the tailwind case the same factor gives 0.3 × (10 − 15)² = 7.5, with the sign of the
        // negative air speed kept.
        val expected = listOf(30.0, 43.2, 4.0, 40.0)
        listOf(forces.headwind, forces.drag, forces.rolling, forces.gravity).forEachIndexed { i, f -> assertEquals(expected[i], f, 1e-9) }
        // A tailwind faster than the rider pushes: a negative drag.
        assertEquals(-7.5, WindForceCalculator.calculateForce(0.0, 10.0, 15.0, 180.0, 80.0, 1.2, 0.005, 0.5, 10.0)!!.drag, 1e-9)
        // A zero fifth argument, the mass, yields null instead of forces.
        assertNull(WindForceCalculator.calculateForce(0.0, 10.0, 4.0, 0.0, 0.0, 1.2, 0.005, 0.5, 10.0))
    }

    @Test
    fun barsAroundZeroLine() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val views = L2.d_2()
        // Each bar takes 110 / 40 px per unit, so 20 gives 55 px: air spans 45..100, and the -20
        // gravity spans 100..155 below the zero line.
        ChartFlow(context, config, views, 1).emit(ResistanceBreakdown(20.0, 30.0, 5.0, -20.0))
        val bars = bitmap(views.views[0].apply(context, null))!!
        // Scale 40 over 110 px, zero line at y 100: Air 45..100, Wind 72.5..100, Gravity 100..155.
        assertEquals(-11751600, bars.getPixel(50, 50))
        assertEquals(-11751600, bars.getPixel(50, 98))
        assertEquals(Color.WHITE, bars.getPixel(50, 103))
        assertEquals(Color.WHITE, bars.getPixel(150, 70))
        assertEquals(-14575885, bars.getPixel(150, 75))
        assertEquals(Color.WHITE, bars.getPixel(350, 97))
        assertEquals(-769226, bars.getPixel(350, 102))
        assertEquals(-769226, bars.getPixel(350, 152))
        // Emitting null replaces the bars with the no-data state.
        ChartFlow(context, config, views, 1).emit(null)
        assertEquals("No resistance data", views.states.last().a)
    }

    @Test
    fun accumulatesExcessOverElapsedSeconds() = runBlocking {
        // Baseline 2.0 and rate 0.5 are given both in the options and in each sample.
        val session = StreamSession(I2.c_2(RuntimeEnvironment.getApplication()), "total", AccumulationOptions("source", 2.0, 0.5))
        val out = L2.a_2()
        val lastTime = Ref.ObjectRef<Long?>()
        val flow = ChartFlow(lastTime, session, out, 0)
        // Moving lastTime 2 s back gives the first sample a 2 s interval without sleeping.
        lastTime.element = System.currentTimeMillis() - 2000
        flow.emit(AccumulationSample(5.0, 2.0, 0.5)) // 0.5 × 2 s × 3
        // Moving lastTime back again gives the second sample an interval too, so only its value of
        // 1.0 being under the baseline explains why nothing is added.
        lastTime.element = lastTime.element!! - 4000
        flow.emit(AccumulationSample(1.0, 2.0, 0.5)) // below the baseline: nothing
        // The 0.05 tolerance covers the milliseconds that pass between setting lastTime and the
        // emit.
        assertEquals(3.0, session.accumulated, 0.05)
        // The emitted field value must equal the running total exactly.
        assertEquals(session.accumulated, (out.values.last() as M2.g2_2).a.b.getValue("FIELD_SINGLE_ID"), 0.0)
    }
}
