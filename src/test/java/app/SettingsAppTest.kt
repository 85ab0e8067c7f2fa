/*
 * Drives the main activity and the headwind extension service under Robolectric, and checks what
 * they show and store. The checks cover a refresh-rate choice saved to settings, the weather
 * status text built from stored stats, a current temperature in Celsius before any user profile
 * exists, and the recording flag saved for each ride state. Every check polls with until, so the
 * asynchronous flows behind the screens get up to 20 s to catch up. The first test pins the
 * default time zone to UTC so printed times are predictable, and restores the old zone in finally.
 */
package app

import app.chart.GpsCoordinates
import app.chart.HeadwindExtension
import app.chart.RideState
import app.headwind.HeadwindPreferences
import app.headwind.HeadwindState
import app.headwind.HeadwindStats
import app.headwind.SaveStatsLambda
import app.headwind.dataStore
import app.main.MainActivity
import app.settings.streamSettings
import app.weather.ForecastLocation
import app.weather.WeatherData
import app.weather.WeatherForecast
import extension.WeatherExtension
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class SettingsAppTest {
    /**
     * Polls check every 20 ms on the calling thread and fails the test, naming what, once 20 s
     * pass without check turning true.
     */
    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("no $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun showsServiceStatusAndSavesChosenSetting() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val ui = activity.composer
            fun shows(text: String) = until(text) { ui.root.find(text) != null }

            // Opens the refresh-rate choice at its current 1000 ms value and picks 5000 ms.
            ui.root.find("1000 ms")!!.click()
            ui.root.find("5000 ms")!!.click()
            shows("5000 ms")
            // A missing 500 ms option shows that the choice list closed after the pick.
            assertEquals(null, ui.root.find("500 ms"))
            // Reads the first value of the settings stream to confirm the pick reached storage;
            // dataTimeoutSeconds staying 30 shows that only the refresh rate changed.
            val saved = runBlocking { streamSettings(I2.c_2(activity), activity).first() }
            assertEquals(5000L, saved.refreshRateMillis)
            assertEquals(30L, saved.dataTimeoutSeconds)

            // The connected flag is set before the Weather tab opens; with no stats stored yet the
            // tab shows the waiting text.
            WeatherExtension.getInstance().serviceConnected.value = true
            I2.c_2.send(M2.f1_2(47.1, 8.0, null))
            ui.root.find("Weather")!!.click()
            shows("No weather data received yet, waiting for GPS fix...")

            // Writes the stats through the data store update and blocks until it returns, so the
            // screen can only react after the write.
            fun store(stats: HeadwindStats) =
                runBlocking { dataStore(activity).a(s1.g_2(SaveStatsLambda(stats, null), null)) }
            val success = 1717245015000L // 2024-06-01 12:30:15 UTC
            store(HeadwindStats(success, GpsCoordinates(47.0, 8.0), null, WeatherDataProvider.OPEN_METEO))
            // 11 km matches the 0.1° latitude gap between 47.1 and 47.0 at longitude 8.0, about
            // 11.1 km.
            shows("Last weather data received from OpenMeteo at 2024-06-01 12:30:15 (11 km away)")
            // A failure time 60 000 ms after the success switches the text to the failure form,
            // which prints both times one minute apart.
            store(HeadwindStats(success, GpsCoordinates(47.0, 8.0), success + 60_000, WeatherDataProvider.OPEN_METEO))
            shows("Failed to update weather data; last try at 2024-06-01 12:31:15. Last data received at 2024-06-01 12:30:15 (11 km away).")
        } finally {
            // Restores the zone so later tests in the same JVM see the usual default.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun currentWeatherBeforeTheProfileIsInCelsius() {
        // The Karoo stand-in holds no user profile yet.
        (I2.c_2::class.java.getDeclaredField("lastEvents").apply { isAccessible = true }.get(null) as MutableMap<*, *>).remove(M2.G2_2::class.java)
        // With no profile present, the temperature must still be shown in Celsius.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        WeatherExtension.getInstance().serviceConnected.value = true
        // One hour of weather stamped now, in seconds, with temperature 12.0.
        val hour = WeatherData(System.currentTimeMillis() / 1000, 12.0, 50, 0.0, null, 10.0, 1013.0, 1000.0, 5.0, 90.0, 8.0, 1, true, true)
        val location = ForecastLocation(hour, GpsCoordinates(47.0, 8.0), entries = listOf(hour))
        // Stores a forecast holding that single hour as the state the Weather tab reads.
        runBlocking { HeadwindPreferences.saveState(activity, HeadwindState(WeatherForecast(WeatherDataProvider.OPEN_METEO, listOf(location)))) }
        I2.c_2.send(M2.f1_2(47.0, 8.0, null))
        activity.composer.root.find("Weather")!!.click()
        until("current temperature") { activity.composer.root.find("12°C") != null }
    }

    @Test
    fun extensionSavesEachRideState() {
        // Points HTTP requests at port 1 on localhost, so no weather fetch reaches a server while
        // ride states are saved.
        System.setProperty(I2.c_2.HTTP_BASE_PROPERTY, "http://127.0.0.1:1")
        val controller = Robolectric.buildService(HeadwindExtension::class.java).create()
        // Reads the stored ride JSON, decodes it as RideState and returns its recording flag, or
        // null while nothing is stored.
        fun recording() = runBlocking { HeadwindPreferences.fetch(controller.get(), HeadwindPreferences.rideKey) }
            ?.let { jsonConfig.decodeFromString(RideState.serializer(), it).recording }
        I2.c_2.send(M2.D1_2.Recording)
        // Each ride state must overwrite the stored one: first recording true, then false.
        until("recording ride") { recording() == true }
        I2.c_2.send(M2.D1_2.Paused)
        until("paused ride") { recording() == false }
        controller.destroy()
    }
}
