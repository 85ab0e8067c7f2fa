/*
 * Checks the service's life cycle. create sets serviceConnected and registers the expected event
 * consumers. Profile and location updates reach the extension's state, and its data types match
 * the extension_info XML in order and id. destroy removes every consumer, clears serviceConnected
 * and stops later locations from changing the state.
 */
package app

import app.chart.HeadwindExtension
import extension.WeatherExtension
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
class KarooJoinTest {
    /**
     * Polls every 20 ms for up to 30 s, then asserts once more, so a timeout fails the test.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(condition())
    }

    @Test
    fun createJoinsTheSystemAndDestroyLeavesIt() {
        // The weather updates' requests go to a closed port.
        System.setProperty(I2.c_2.HTTP_BASE_PROPERTY, "http://127.0.0.1:1")
        val controller = Robolectric.buildService(HeadwindExtension::class.java).create()
        val extension = controller.get()
        val system = extension.karooSystem
        assertTrue(WeatherExtension.getInstance().serviceConnected.value)

        // The user profile through EventSubscriber, the ride state; locations through KarooEventDispatcher, for the
        // extension and for the weather updates.
        val events = { system.registered.map { it.params.javaClass.simpleName }.filter { it != "MakeHttpRequest" }.toSet() }
        await { events() == setOf("e1_2", "x1_2", "y2_2") }
        val profile = M2.G2_2(80f, M2.G2_2.Units(M2.B2_2.IMPERIAL, M2.B2_2.METRIC, M2.B2_2.METRIC, M2.B2_2.METRIC))
        I2.c_2.send(profile)
        I2.c_2.send(M2.f1_2(48.1, 11.6, 45.0))
        await { extension.userProfile.value == profile && extension.location.value?.lat == 48.1 }

        // The id comes from ExtensionInfo and the typeIds from each DataType in document order.
        // assertEquals on lists checks the order too.
        val parser = extension.resources.getXml(app.headwind.R.xml.extension_info)
        val listed = mutableListOf<String>()
        var id = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            if (parser.name == "ExtensionInfo") id = parser.getAttributeValue(null, "id")
            if (parser.name == "DataType") listed += parser.getAttributeValue(null, "typeId")
        }
        assertEquals(listed, extension.types.map { it.typeId })
        // E.g. the windSpeed type must have the id TYPE_EXT::karoo-headwind::windSpeed.
        assertTrue(extension.types.all { it.dataTypeId == "TYPE_EXT::$id::${it.typeId}" })

        controller.destroy()
        await { system.registered.isEmpty() }
        assertFalse(WeatherExtension.getInstance().serviceConnected.value)
        // The 200 ms sleep gives this location time to arrive. lat staying 48.1 shows that nothing
        // listens any more.
        I2.c_2.send(M2.f1_2(40.0, 3.0, null))
        Thread.sleep(200)
        assertEquals(48.1, extension.location.value!!.lat, 0.0)
    }
}
