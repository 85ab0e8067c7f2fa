/*
 * Checks the numeric headwind fields and the pieces that feed them. The headwind field streams 0
 * until weather arrives, then the wind component along the sensor heading. The rotation listener
 * throttles readings and turns a rotation quaternion into a compass heading in 0..360. The event
 * forwarder sends wind speed, headwind and humidity states in profile units. A local HTTP server
 * holds its reply on a latch, so the test decides when weather arrives.
 */
package app.datatype

import android.hardware.Sensor
import android.hardware.SensorManager
import app.chart.HeadwindExtension
import app.headwind.RotationSensorListener
import app.headwind.SuspendingEventForwarder
import app.weather.WeatherData
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.net.InetSocketAddress
import java.time.Instant
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class NumericFieldsTest {
    private val json = """{"latitude":52.5,"longitude":13.4,"current":{"time":1700000000,"temperature_2m":12.0,
        "relative_humidity_2m":25,"precipitation":0.0,"cloud_cover":40.0,"pressure_msl":1013.0,"surface_pressure":1000.0,
        "wind_speed_10m":10.0,"wind_direction_10m":90.0,"wind_gusts_10m":15.0,"weather_code":1,"is_day":1}}"""

    /**
     * A profile of weight 70 that uses the same unit system for all four units.
     */
    private fun profile(units: M2.B2_2) = M2.G2_2(70f, M2.G2_2.Units(units, units, units, units))

    /** A rotation-vector reading for the device turned by [degrees] about the vertical axis. */
    private fun rotation(degrees: Double, type: Int = Sensor.TYPE_ROTATION_VECTOR) = Math.toRadians(degrees / 2).let {
        // The quaternion (0, 0, sin θ/2, cos θ/2) is a rotation by degrees about the z axis; for
        // 90 the last two values are sin 45° and cos 45°.
        SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type))
            .setValues(floatArrayOf(0f, 0f, sin(it).toFloat(), cos(it).toFloat())).build()
    }

    /**
     * Returns the first non-null result of get, polling every 50 ms, or throws after 30 s.
     */
    private fun <T : Any> await(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) get()?.let { return it } ?: Thread.sleep(50)
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun headwindFieldStreamsWindAlongSensorHeading() {
        // The server blocks every request on this latch, so the first value is computed with no
        // weather.
        val answer = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { answer.await(); it.sendResponseHeaders(200, 0); it.responseBody.use { o -> o.write(json.toByteArray()) } }
        server.start()
        System.setProperty("karoo.http.base", "http://127.0.0.1:${server.address.port}")
        val ext = Robolectric.buildService(HeadwindExtension::class.java).create().get()
        val sensors = shadowOf(ext.getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        I2.c_2.send(profile(M2.B2_2.METRIC))
        val emitter = L2.a_2()
        ext.types.first { it.typeId == "headwind" }.b(emitter)
        val values = { emitter.values.map { (it as M2.g2_2).a.b.getValue("FIELD_SINGLE_ID") } }
        // Readings are sent only once the field's listener is registered, or they would be lost.
        await("sensor listener") { sensors.listeners.firstOrNull() }
        // Compass heading 30°, no weather yet: 0.
        sensors.sendSensorEventToListeners(rotation(-30.0))
        // A value must come out before any weather exists, and it must be 0.
        assertEquals(0.0, await("a value") { values().lastOrNull() }, 1e-9)
        // Wind from 90° at 10 m/s meets the rider 60° off the nose: 10 × cos 60° = 5 m/s of headwind.
        I2.c_2.send(M2.f1_2(52.5, 13.4, 30.0))
        // Releasing the server only now makes the weather reply arrive after the location with
        // heading 30 is sent.
        answer.countDown()
        await("headwind 5") { values().lastOrNull()?.takeIf { abs(it - 5.0) < 1e-9 } }
        emitter.stop()
        // Stopping the emitter must unregister the sensor listener.
        await("sensor listener unregistered") { sensors.listeners.isEmpty().takeIf { it } }
        server.stop(0)
    }

    @Test
    fun sensorListenerThrottlesAndWrapsAzimuth() = runBlocking {
        // Shared with the listener, which reads and advances it as its throttle clock.
        val lastUpdate = Ref.ObjectRef<Instant>()
        val headings = callbackFlow<Any?> {
            val listener = RotationSensorListener(lastUpdate, w4.u_2(this))
            listener.onSensorChanged(rotation(90.0)) // azimuth -90°
            listener.onSensorChanged(rotation(-45.0)) // within 500 ms: dropped
            // Moving the clock back 500 ms lets the next reading pass the throttle.
            lastUpdate.element = lastUpdate.element.minusMillis(500)
            listener.onSensorChanged(rotation(-45.0, Sensor.TYPE_ACCELEROMETER)) // not the rotation vector
            listener.onSensorChanged(rotation(-45.0))
            close()
        }.toList()
        // rotation(90.0) gives azimuth -90°, wrapped to -90 + 360 = 270; rotation(-45.0) gives 45.
        assertEquals(listOf(270L, 45L), headings.map { Math.round(it as Double) })
    }

    @Test
    fun forwarderSendsWeatherNumberAndPercentStates() = runBlocking {
        // Field types indexed by id, for use as forwarder arguments.
        val types = Robolectric.buildService(HeadwindExtension::class.java).create().get().types.associateBy { it.typeId }
        val emitter = L2.a_2()
        val weather = WeatherData(0, 12.0, null, 0.0, null, 0.0, 0.0, 0.0, 10.0, 90.0, 15.0, 1, false, true)
        // Imperial profile: 10 m/s × 2.23694 ≈ 22.369 mph.
        SuspendingEventForwarder(types["windSpeed"], 1, emitter).emit(WeatherInput(weather, profile(M2.B2_2.IMPERIAL)))
        // The headwind speed 4 is sent as given.
        SuspendingEventForwarder(emitter, 2, types["headwindSpeed"]).emit(4)
        // A fraction of 0.25 is sent as the percentage 25.
        SuspendingEventForwarder(emitter, 4, types["relativeHumidity"]).emit(FractionData(0.25))
        // ROOT locale keeps a decimal point whatever the default locale is.
        val sent = emitter.values.map { (it as M2.g2_2).a.let { p -> String.format(Locale.ROOT, "%s=%.3f", p.a, p.b["FIELD_SINGLE_ID"]) } }
        assertEquals(listOf("windSpeed=22.369", "headwindSpeed=4.000", "relativeHumidity=25.000").map { "TYPE_EXT::karoo-headwind::$it" }, sent)
    }
}
