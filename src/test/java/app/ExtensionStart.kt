/*
 * Runs the extension end to end against a local HTTP server that answers every path with one fixed
 * Open-Meteo JSON. It points HTTP_BASE_PROPERTY at that server, creates the HeadwindExtension
 * service and sends it a profile, a location, stream states and a ride profile. Then it starts
 * each data type, as a view emitter or as a stream emitter, and waits until output arrives. It
 * prints what came and tears everything down. Nothing is asserted, so its value lies in the
 * printed output.
 */
package app

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import app.chart.HeadwindExtension
import app.weather.ForecastProvider
import com.sun.net.httpserver.HttpServer
import extension.WeatherExtension
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** Plays the Karoo system's part: creates the extension, sends it a ride's events and prints what its fields send. */
@RunWith(RobolectricTestRunner::class)
class ExtensionStart {
    @Test
    fun start() {
        // Port 0 lets the OS choose a free port, which is read back from server.address.port. A
        // backlog of 0 means the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            println("HTTP ${exchange.requestURI.path}")
            // The time is taken on each request, so the current block's time is always now.
            val body = openMeteo(System.currentTimeMillis() / 1000).toByteArray()
            // The length must be the byte count of the body, not the length of the string.
            exchange.sendResponseHeaders(200, body.size.toLong())
            // use closes the response body, and that ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Set before create, so that the extension's requests use this server from the start.
        System.setProperty(I2.c_2.HTTP_BASE_PROPERTY, "http://127.0.0.1:${server.address.port}")

        val controller = Robolectric.buildService(HeadwindExtension::class.java).create()
        val extension = controller.get()
        println("connected: ${WeatherExtension.getInstance().serviceConnected.value}")
        println("types: ${extension.types.map { it.typeId }}")

        val metric = M2.G2_2.Units(M2.B2_2.METRIC, M2.B2_2.METRIC, M2.B2_2.METRIC, M2.B2_2.METRIC)
        I2.c_2.send(M2.G2_2(75f, metric))
        // Riding east (heading 90) at Berlin.
        I2.c_2.send(M2.f1_2(52.52, 13.405, 90.0))
        I2.c_2.send(M2.OnStreamState(M2.g2_2(M2.v_2("TYPE_SPEED_ID", mapOf("FIELD_SINGLE_ID" to 8.0)))))
        I2.c_2.send(M2.OnStreamState(M2.g2_2(M2.v_2("TYPE_ELEVATION_GRADE_ID", mapOf("FIELD_SINGLE_ID" to 2.0)))))
        // The wind speed field's state, on a page of the active ride profile.
        I2.c_2.send(M2.OnStreamState(M2.g2_2(M2.v_2("TYPE_EXT::karoo-headwind::windSpeed", mapOf("FIELD_SINGLE_ID" to 18.0)))))
        I2.c_2.send(M2.d_2(M2.d_2.Profile("Ride", listOf(M2.d_2.Page("TYPE_EXT::karoo-headwind::windSpeed")))))

        val graphical = setOf("windDirection", "headwindArrow", "forecast", "resistance", "windArrow", "tailwindArrow", "headingChart", "windSpeedText", "forecastBitmap", "forecastArrows")
        // linkedMapOf keeps insertion order, so the printout follows the order of extension.types.
        val streams = linkedMapOf<String, L2.a_2>()
        val views = linkedMapOf<String, L2.d_2>()
        for (type in extension.types) {
            if (type.typeId in graphical) {
                val emitter = L2.d_2()
                // The final false is the flag that PreviewDataTest sets to true for its preview
                // emitters.
                type.c(extension, M2.L2_2(Pair(240, 160), Pair(30, 15), 24, false), emitter)
                views[type.typeId] = emitter
            } else {
                val emitter = L2.a_2()
                type.b(emitter)
                streams[type.typeId] = emitter
            }
        }
        // Counts the registered consumers by the class name of their params, e.g. how many of them
        // are MakeHttpRequest.
        println("consumers: ${extension.karooSystem.registered.map { it.params.javaClass.simpleName }.groupingBy { it }.eachCount()}")

        // Waits up to 20 s for a windSpeed value and at least one view from every view emitter.
        // Idling the main looper each round runs posted main-thread work, and the 100 ms sleep
        // gives the background work and the server time.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline &&
            (streams["windSpeed"]!!.values.isEmpty() || views.values.any { it.views.isEmpty() })
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // The extra wait and one more idle let later updates arrive after the first ones.
        Thread.sleep(2500)
        shadowOf(Looper.getMainLooper()).idle()

        for ((id, emitter) in streams) {
            // Values of type M2.g2_2 print as their a.b field, and all others print as they are.
            println("stream $id: ${emitter.values.map { (it as? M2.g2_2)?.a?.b ?: it }}")
        }
        for ((id, emitter) in views) {
            println("view $id: events ${emitter.c.values}")
            emitter.views.forEachIndexed { i, v -> println("  view $i: ${describe(v, extension)}") }
        }
        println("service status: ${ForecastProvider(0, false).getInstance().status.value}")

        // Emitters are stopped before destroy, and the 500 ms sleep gives teardown time before the
        // final print of the connected state and the consumer count.
        streams.values.forEach { it.stop() }
        views.values.forEach { it.stop() }
        controller.destroy()
        Thread.sleep(500)
        println("after destroy: connected ${WeatherExtension.getInstance().serviceConnected.value}, consumers ${extension.karooSystem.registered.size}")
        server.stop(0)
    }

    /** The texts (with their sizes) and images of a view as it shows. */
    private fun describe(views: RemoteViews, context: Context): String {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            // A view that is not VISIBLE is skipped with its whole subtree.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) out += "'${view.text}' ${view.textSize}px"
            if (view is ImageView && view.drawable != null) out += "image ${view.contentDescription}"
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(views.apply(context, FrameLayout(context)))
        return out.joinToString(", ")
    }

    /**
     * Builds a single location's object, not an array, whose keys match the SerialNames of
     * OpenMeteoResponse. The current wind of 5.0 m/s is 5.0 × 3.6 = 18 km/h by convertWindSpeed,
     * the same value as the windSpeed state sent earlier.
     */
    private fun openMeteo(now: Long): String {
        // Three hourly times, an hour apart: now, now + 3600 and now + 7200.
        val hours = (0 until 3).map { now + it * 3600 }
        // Renders the arguments as a JSON array, e.g. list(70, 65, 60) gives [70,65,60].
        fun list(vararg v: Any) = v.joinToString(",", "[", "]")
        return """{"latitude":52.52,"longitude":13.41,"elevation":38.0,"timezone":"GMT",
            "current":{"time":$now,"temperature_2m":14.5,"relative_humidity_2m":70,"precipitation":0.2,
            "cloud_cover":40.0,"pressure_msl":1015.0,"surface_pressure":1010.0,"wind_speed_10m":5.0,
            "wind_direction_10m":90.0,"wind_gusts_10m":9.0,"weather_code":3,"is_day":1,"uv_index":2.0},
            "hourly":{"time":${hours.joinToString(",", "[", "]")},"temperature_2m":${list(14.5, 16.0, 17.5)},
            "relative_humidity_2m":${list(70, 65, 60)},"precipitation":${list(0.2, 0.0, 1.5)},
            "precipitation_probability":${list(20, 10, 60)},"cloud_cover":${list(40.0, 20.0, 90.0)},
            "pressure_msl":${list(1015.0, 1014.0, 1012.0)},"surface_pressure":${list(1010.0, 1009.0, 1007.0)},
            "wind_speed_10m":${list(5.0, 6.0, 8.0)},"wind_direction_10m":${list(90.0, 180.0, 270.0)},
            "wind_gusts_10m":${list(9.0, 10.0, 14.0)},"weather_code":${list(3, 1, 61)},"is_day":${list(1, 1, 1)},
            "uv_index":${list(2.0, 3.0, 1.0)}}}"""
    }
}
