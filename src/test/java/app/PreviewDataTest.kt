/*
 * Checks preview mode, with an imperial profile and no weather, because requests go to a closed
 * port. Preview views of the loop fields show sample values within each field's range, while live
 * views of the same fields show nothing. A separate case drives WindDataLoopCoroutine in virtual
 * time to check that it sends a sample at once and one every two seconds, each within its ranges.
 */
package app

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.chart.HeadwindExtension
import app.chart.HeadwindViewState
import app.chart.WindDataLoopCoroutine
import app.chart.WindDirectionDataType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreviewDataTest {
    /**
     * IMPERIAL fills the first of the four units slots, and the expected texts below are mph
     * values.
     */
    private val imperial = M2.G2_2(70f, M2.G2_2.Units(M2.B2_2.IMPERIAL, M2.B2_2.METRIC, M2.B2_2.METRIC, M2.B2_2.METRIC))

    /**
     * Collects the text of every TextView depth first, the invisible ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun previewArrowShowsSampleWindsAndLiveArrowDoesNot() {
        // No weather can come: requests go to a closed port.
        System.setProperty(I2.c_2.HTTP_BASE_PROPERTY, "http://127.0.0.1:1")
        // Sent before create, so the extension sees the profile from the start.
        I2.c_2.send(imperial)
        val controller = Robolectric.buildService(HeadwindExtension::class.java).create()
        val extension = controller.get()
        val arrow = extension.types.first { it.typeId == "headwindArrow" }
        val preview = L2.d_2()
        val live = L2.d_2()
        // Both calls use the same configuration except the last flag: true gives the preview and
        // false the live view.
        arrow.c(extension, M2.L2_2(Pair(240, 160), Pair(30, 15), 24, true), preview)
        arrow.c(extension, M2.L2_2(Pair(240, 160), Pair(30, 15), 24, false), live)
        val deadline = System.currentTimeMillis() + 20_000
        // Waits for three preview views or 20 s.
        while (preview.views.size < 3 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        preview.stop()
        live.stop()
        controller.destroy()

        assertTrue(preview.views.size >= 3)
        // Whole m/s from 0 to 10, shown in mph.
        val mph = listOf("0", "2", "4", "7", "9", "11", "13", "16", "18", "20", "22")
        for (view in preview.views) {
            val shown = texts(view.apply(extension, FrameLayout(extension))).filter { it.isNotEmpty() }
            // Exactly one non-empty text in each view.
            assertEquals(1, shown.size)
            assertTrue(shown[0], shown[0] in mph)
        }
        // With no weather, the live arrow never sends a view.
        assertTrue(live.views.isEmpty())
    }

    @Test
    fun eachFieldWithALoopShowsItsSamplesInPreviewOnly() {
        System.setProperty(I2.c_2.HTTP_BASE_PROPERTY, "http://127.0.0.1:1")
        I2.c_2.send(imperial)
        // No heading left from other tests.
        I2.c_2.send(M2.f1_2(0.0, 0.0, null))
        val controller = Robolectric.buildService(HeadwindExtension::class.java).create()
        val extension = controller.get()
        // What each may show: no text (the arrow alone), mph of 0..10 m/s, a heading, a compass point, a demo number.
        val shows = mapOf<String, (String) -> Boolean>(
            "windArrow" to { false },
            "tailwindArrow" to { it.toInt() in 0..22 },
            "headingChart" to { it.endsWith("°") && it.dropLast(1).toInt() in 0..360 },
            "windDirection" to { it in WindDirectionDataType.COMPASS_POINTS },
            "windSpeedText" to { it.toInt() in 0..40 },
        )
        fun start(id: String, preview: Boolean) = L2.d_2().also { emitter ->
            extension.types.first { it.typeId == id }.c(extension, M2.L2_2(Pair(240, 160), Pair(30, 15), 24, preview), emitter)
        }
        val previews = shows.keys.associateWith { start(it, true) }
        // windSpeedText gets a preview emitter only.
        val lives = (shows.keys - "windSpeedText").map { start(it, false) }
        val deadline = System.currentTimeMillis() + 30_000
        // Waits for two views from each preview or 30 s.
        while (previews.values.any { it.views.size < 2 } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        (previews.values + lives).forEach { it.stop() }
        controller.destroy()

        for ((id, emitter) in previews) {
            assertTrue(id, emitter.views.size >= 2)
            for (view in emitter.views) {
                val shown = texts(view.apply(extension, FrameLayout(extension))).filter { it.isNotEmpty() }
                // windArrow must show no text at all. Every other field shows exactly one text,
                // which must pass its predicate, and the failure message names the id and the
                // texts.
                assertTrue("$id: $shown", if (id == "windArrow") shown.isEmpty() else shown.size == 1 && shows.getValue(id)(shown[0]))
            }
        }
        assertTrue(lives.all { it.views.isEmpty() })
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun windLoopSendsASampleEveryTwoSecondsWithinItsRanges() = runTest {
        val samples = mutableListOf<HeadwindViewState>()
        // Launched so that the test body can move the clock while the flow is collected.
        val job = launch { flow(WindDataLoopCoroutine(flowOf(imperial))).collect { samples += it } }
        runCurrent()
        assertEquals(1, samples.size)
        advanceTimeBy(1999)
        runCurrent()
        assertEquals(1, samples.size)
        advanceTimeBy(4001)
        runCurrent()
        assertEquals(4, samples.size)
        // Cancelled so that runTest does not wait for the loop to finish.
        job.cancel()
        for (s in samples) {
            // Direction and speed are whole numbers, and direction.diff equals the wind direction.
            // The ride speed lies between the wind speed and twice that value.
            assertTrue(s.windDirection in 0.0..360.0 && s.windDirection % 1 == 0.0)
            assertEquals(s.windDirection, s.direction.diff, 0.0)
            assertTrue(s.windSpeed in 0.0..10.0 && s.windSpeed % 1 == 0.0)
            assertTrue(s.rideSpeed >= s.windSpeed && s.rideSpeed <= 2 * s.windSpeed)
            assertTrue(s.imperial && s.enabled)
        }
        // More than one distinct pair shows that the samples vary.
        assertTrue(samples.map { it.windDirection to it.windSpeed }.distinct().size > 1)
    }
}
