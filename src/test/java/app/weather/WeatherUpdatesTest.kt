/*
 * Tests how weather reaches the extension: from a rider position to stored stats and the
 * current-weather stream, the one- and several-location answer shapes, the error codes for
 * unreachable, empty and unanswered requests, the retry delay, and the JSON form of the stats.
 * Each test instance starts a local HTTP server on a free port and points karoo.http.base at it.
 * The status field, which the tests change between calls, decides how that server answers.
 */
package app.weather

import app.WeatherDataProvider.OPEN_METEO
import app.chart.DataRepository
import app.chart.GpsCoordinates
import app.chart.HeadwindExtension
import app.extension.streamCurrentWeather
import app.headwind.HeadwindPreferences
import app.headwind.HeadwindService
import app.headwind.HeadwindState
import app.headwind.HeadwindStats
import app.headwind.WeatherErrorLogger
import app.weatherprovider.WeatherProviderException
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json

@RunWith(RobolectricTestRunner::class)
class WeatherUpdatesTest {
    /**
     * Any code other than 0 and 204 is sent with the full JSON body, so 503 fails even with a
     * valid-looking body.
     */
    private var status = 200 // 0: never answers
    private val keys = "time,temperature_2m,relative_humidity_2m,precipitation,cloud_cover,pressure_msl,surface_pressure," +
        "wind_speed_10m,wind_direction_10m,wind_gusts_10m,weather_code"

    // Open-Meteo's answer at [lat]: every current value is [v], each hourly one [v, v], daylight.
    private fun location(lat: String, v: Int): String {
        // Each hourly key becomes "key":[v,v], with a trailing comma that "is_day" closes, so
        // every answer holds two hourly entries; for v = 10 each becomes [10,10].
        val hourly = ("$keys,precipitation_probability,uv_index").split(',').joinToString("") { "\"$it\":[$v,$v]," }
        // Each current key becomes "key":v and is_day 1 ends the object; longitude is always 13.4,
        // while latitude echoes the request.
        return """{"latitude":$lat,"longitude":13.4,"current":{${keys.split(',').joinToString("") { "\"$it\":$v," }}"is_day":1},""" +
            """"hourly":{$hourly"is_day":[1,1]}}"""
    }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            if (status == 0) return@createContext
            if (status == 204) return@createContext ex.sendResponseHeaders(204, -1).also { ex.close() }
            // Reads the comma-separated latitude query parameter: "latitude=52.5,48.1&..." gives
            // ["52.5", "48.1"].
            val lats = ex.requestURI.query.substringAfter("latitude=").substringBefore('&').split(',')
            // The value for each location is 10 plus its index, so two locations give 10 and 11 in
            // request order.
            val answers = lats.mapIndexed { i, lat -> location(lat, 10 + i) }
            // One location gives a bare object and several give a JSON array, the two shapes the
            // second test checks.
            val body = (if (answers.size == 1) answers[0] else answers.joinToString(",", "[", "]")).toByteArray()
            ex.sendResponseHeaders(status, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
        System.setProperty("karoo.http.base", "http://127.0.0.1:${address.port}")
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun riderPositionBringsWeatherToFieldsAndStats() = runBlocking {
        val ext = Robolectric.buildService(HeadwindExtension::class.java).create().get()
        I2.c_2.send(M2.f1_2(48.1412, 11.5788, 90.0))
        // The stats are expected to hold the numbers above rounded to two decimals: 48.1412 to
        // 48.14 and 11.5788 to 11.58.
        val position = GpsCoordinates(48.14, 11.58)
        // The stats are written outside this thread, so they are polled every 50 ms for up to 60 s
        // before the assertion below.
        val deadline = System.currentTimeMillis() + 60_000
        var stats = HeadwindPreferences.call(ext)
        while (stats.lastSuccessfulWeatherPosition != position && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            stats = HeadwindPreferences.call(ext)
        }
        assertEquals(position, stats.lastSuccessfulWeatherPosition)
        assertEquals(OPEN_METEO, stats.lastSuccessfulWeatherProvider)
        // Waits for the first value with temperature 10.0, the server's single-location value; its
        // is_day of 1 gives isDay.
        val current = streamCurrentWeather(ext.karooSystem, ext).first { it?.temperature == 10.0 }!!
        assertTrue(current.isDay)

        // A failed attempt keeps the last success and is shown as the last attempt.
        status = 503
        val error = runCatching { HeadwindService(ext).handle(position) }.exceptionOrNull() as WeatherProviderException
        assertEquals(503, error.code)
        val failed = HeadwindPreferences.call(ext)
        assertEquals(stats.lastSuccessfulWeatherRequest, failed.lastSuccessfulWeatherRequest)
        assertTrue(failed.failedWeatherRequest!! >= stats.lastSuccessfulWeatherRequest!!)
        assertEquals(failed.failedWeatherRequest, app.ServiceStatusSingleton.instance!!.status.value.lastUpdateAttempt)
    }

    @Test
    fun oneLocationIsAnObjectSeveralAListNearestChosen() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val system = I2.c_2(context)
        val one = OPEN_METEO.getWeatherData(system, listOf(GpsCoordinates(52.5, 13.4, null, 90.0))).data.single()
        assertEquals(GpsCoordinates(52.5, 13.4, null, 90.0), one.location)
        assertEquals(listOf(10.0, 10.0), one.entries!!.map { it.temperature })
        assertTrue(one.current.isDay && one.entries!!.all { it.isDay && it.isForecast })

        val two = OPEN_METEO.getWeatherData(system, listOf(GpsCoordinates(52.5, 13.4), GpsCoordinates(48.1, 13.4)))
        assertEquals(listOf(10.0, 11.0), two.data.map { it.current.temperature })
        assertEquals(listOf(52.5, 48.1), two.data.map { it.location.lat })
        HeadwindPreferences.saveState(context, HeadwindState(two))
        // 48.3 lies 0.2 from 48.1 and 4.2 from 52.5 at the same longitude, so the saved entry for
        // 48.1 is returned.
        assertEquals(two.data[1], DataRepository(context).fetch(GpsCoordinates(48.3, 13.4)))
    }

    @Test
    fun failuresTimeoutAndRetryDelay() {
        System.setProperty("karoo.http.base", "http://127.0.0.1:1")
        val refused = runCatching { runBlocking { OPEN_METEO.getWeatherData(I2.c_2(RuntimeEnvironment.getApplication()), listOf(GpsCoordinates(1.0, 2.0))) } }
        assertEquals(500, (refused.exceptionOrNull() as WeatherProviderException).code)

        System.setProperty("karoo.http.base", "http://127.0.0.1:${server.address.port}")
        status = 204
        val empty = runCatching { runBlocking { OPEN_METEO.getWeatherData(I2.c_2(RuntimeEnvironment.getApplication()), listOf(GpsCoordinates(1.0, 2.0))) } }
        (empty.exceptionOrNull() as WeatherProviderException).let { assertEquals(500, it.code); assertEquals("Null response from OpenMeteo", it.message) }
        status = 0
        // runTest's virtual clock lets the 30 s timeout and the retry delay pass at once, and
        // currentTime shows each as an exact count.
        runTest {
            val timedOut = runCatching { OPEN_METEO.getWeatherData(I2.c_2(RuntimeEnvironment.getApplication()), listOf(GpsCoordinates(1.0, 2.0))) }
            assertEquals(408, (timedOut.exceptionOrNull() as WeatherProviderException).code)
            assertEquals(30_000L, currentTime)
            // The logger returns true for this error and moves the clock from 30 000 to 150 000
            // ms, a wait of 120 000 ms.
            assertTrue(WeatherErrorLogger()(RuntimeException()))
            assertEquals(150_000L, currentTime)
        }
    }

    @Test
    fun statsRoundTripThroughJson() {
        val stats = HeadwindStats(1L, GpsCoordinates(1.0, 2.0, 3.0, 4.0), 2L, OPEN_METEO)
        val json = Json.encodeToString(HeadwindStats.Companion.serializer(), stats)
        assertEquals(stats, Json.decodeFromString(HeadwindStats.Companion.serializer(), json))
        // Stats with all four values null encode as an empty object, so null values are left out
        // of the JSON.
        assertEquals("{}", Json.encodeToString(HeadwindStats.Companion.serializer(), HeadwindStats(null, null, null, null)))
    }
}
