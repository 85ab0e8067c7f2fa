/*
 * Checks the arrow fields against a local HTTP server that returns one fixed current-weather JSON.
 * The headwind arrow turns with the rider's heading beside the wind speed, and the windArrow field
 * shows the arrow alone, turned the other way. Every listed field sends a header-off graphic
 * config, the rotation sensor listener goes away when the fields stop, and an empty text draws
 * nothing. Legacy graphics draw no pixels, so a canvas shadow writes each rotate call into the
 * bitmap description, and shown reads the turn back from there.
 */
package app.chart

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowSensor
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = [WindArrowFieldTest.TurnRecordingCanvas::class])
class WindArrowFieldTest {
    /**
     * The reply reports a wind of 10 m/s from 90°.
     */
    private val json = """{"latitude":52.5,"longitude":13.4,"current":{"time":1700000000,"temperature_2m":12.0,
        "relative_humidity_2m":25,"precipitation":0.0,"cloud_cover":40.0,"pressure_msl":1013.0,"surface_pressure":1000.0,
        "wind_speed_10m":10.0,"wind_direction_10m":90.0,"wind_gusts_10m":15.0,"weather_code":1,"is_day":1}}"""

    /**
     * Returns the first non-null result of get, polling every 50 ms, or throws after 30 s.
     */
    private fun <T : Any> await(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) get()?.let { return it } ?: Thread.sleep(50)
        throw AssertionError("timed out waiting for $what")
    }

    /** Legacy graphics draw no pixels, so each turn of a canvas is written into its bitmap's description. */
    @Implements(Canvas::class)
    class TurnRecordingCanvas : ShadowLegacyCanvas() {
        /**
         * Only the rotate overload with a pivot point is recorded.
         */
        @Implementation
        protected fun rotate(degrees: Float, px: Float, py: Float) = appendDescription(" turned $degrees")
    }

    /** The visible texts of [views] and the turn of its arrow image, in view order. */
    private fun shown(views: RemoteViews, context: HeadwindExtension): List<Any> {
        val found = mutableListOf<Any>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) found.add(v.text.toString())
            val image = ((v as? ImageView)?.drawable as? BitmapDrawable)?.bitmap
            // Takes the first recorded turn; the !! fails if the image was never rotated.
            if (image != null) found.add(Regex("turned (\\S+)").find(shadowOf(image).description)!!.groupValues[1])
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // Inflates into a FrameLayout parent before walking the views.
        walk(views.apply(context, FrameLayout(context)))
        return found
    }

    @Test
    fun arrowTurnsWithTheHeadingBesideTheWindSpeed() {
        // Port 0 picks any free port; every path gets status 200 and the JSON, and length 0 makes
        // the body chunked.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { o -> o.write(json.toByteArray()) } }
        server.start()
        // Set before the service is created, so its weather requests go to this server.
        System.setProperty("karoo.http.base", "http://127.0.0.1:${server.address.port}")
        val ext = Robolectric.buildService(HeadwindExtension::class.java).create().get()
        val sensors = shadowOf(ext.getSystemService(SensorManager::class.java))
        // A rotation-vector sensor must exist for the heading listener to register.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        val metric = M2.B2_2.METRIC
        I2.c_2.send(M2.G2_2(70f, M2.G2_2.Units(metric, metric, metric, metric)))
        // Arrow bitmap, used later to build a block with an empty text.
        val arrow = BitmapFactory.decodeResource(ext.resources, app.headwind.R.drawable.arrow)
        val config = M2.L2_2(200 to 100, 200 to 100, 30, false)
        val emitter = L2.d_2()
        ext.types.first { it.typeId == "headwindArrow" }.c(ext, config, emitter)
        // windArrow draws the arrow alone, turned by the negated angle (360 - turn); the other views send their header-off config too.
        val alone = L2.d_2()
        ext.types.first { it.typeId == "windArrow" }.c(ext, config, alone)
        // Each of these fields is started only to check the graphic config it sends.
        val others = listOf("forecast", "forecastBitmap", "forecastArrows", "resistance", "headingChart", "windSpeedText").associateWith { L2.d_2() }
        others.forEach { (id, e) -> ext.types.first { it.typeId == id }.c(ext, config, e) }
        // Wind from 90° at 10 m/s (36 km/h) blows to -120° (turn 240°) of a rider heading 30°, to 150° of one heading 120°.
        for ((heading, turn) in listOf(30.0 to "240.0", 120.0 to "150.0")) {
            I2.c_2.send(M2.f1_2(52.5, 13.4, heading))
            await("arrow turned $turn") { emitter.views.lastOrNull()?.let { shown(it, ext) }?.takeIf { it == listOf(turn, "36") } }
            await("arrow alone turned -$turn") { alone.views.lastOrNull()?.let { shown(it, ext) }?.takeIf { it == listOf("${360 - turn.toDouble()}") } }
        }
        // The headwind arrow must have sent exactly one config, with the header off.
        assertEquals(listOf(M2.s2_2(false)), emitter.graphicConfigs)
        others.forEach { (id, e) -> await("$id header off") { e.graphicConfigs.takeIf { it == listOf(M2.s2_2(false)) } }; e.stop() }
        alone.stop()
        emitter.stop()
        // Once every emitter has stopped, no sensor listener may stay registered.
        await("sensor listener unregistered") { sensors.listeners.isEmpty().takeIf { it } }
        // An empty text draws nothing.
        val empty = v0.o_2.c(v0.o_2(8), ext, S.b_2(WindArrowBlock("", null, arrow, 0, 30, false), true, 0)).a
        // With an empty text, the rendered block yields neither text nor a turned image.
        assertEquals(emptyList<Any>(), shown(empty, ext))
        server.stop(0)
    }
}
