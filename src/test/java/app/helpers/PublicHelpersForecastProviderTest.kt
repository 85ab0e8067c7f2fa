package app.helpers

import android.graphics.Typeface
import app.weather.ForecastProvider
import app.weather.ForecastProvider.Companion as P
import java.io.File
import java.io.IOException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PublicHelpersForecastProviderTest {
    @Test
    fun interpolateLookupInsideBelowAndPastTheTable() {
        val keys = floatArrayOf(1f, 2f)
        val values = floatArrayOf(10f, 20f)
        // A key, between keys, from (0, 0) below the first, the last ratio past the end; signs kept.
        assertEquals(listOf(20f, 15f, -15f, 5f, 40f, -40f), listOf(2f, 1.5f, -1.5f, 0.5f, 4f, -4f).map { P.interpolateLookup(it, keys, values) })
        assertEquals(0f, P.interpolateLookup(4f, floatArrayOf(0f), floatArrayOf(5f)))
    }

    @Test
    fun projectionForPicksTheBoundByFlexibilityAndVariance() {
        val bound = q3.e_2(null, 1, emptyList(), null).s()
        val inParam = q3.S_2(null, 2)
        fun project(param: q3.S_2, attr: E3.a_2, upper: g4.v_2 = bound) = P.projectionFor(param, attr, e2.i_2(), upper)
        // A raw attribute made by createSettings keeps the default flexibility, inflexible.
        assertTrue(project(inParam, app.weather.util.WeatherUtils.createSettings(1, includePressure = true)).b().nullable)
        val star = project(q3.S_2(null, 1), E3.a_2(1, 0, false, false, null))
        assertTrue(star.a() == 3 && star.c())
        val generic = g4.v_2(g4.TypeConstructor(null, emptyList(), listOf(inParam)), emptyList(), false)
        assertSame(generic, project(q3.S_2(null, 3), E3.a_2(1, 1, true, false, null), generic).b())
        val lower = project(inParam, E3.a_2(1, 3, true, false, null))
        assertTrue(lower.a() == 1 && lower.b() === bound)
        assertThrows(A0.e_2::class.java) { project(inParam, E3.a_2(1, 4, true, false, null)) }
    }

    @Test
    fun typefacesFollowWeightStyleAndFamily() {
        val normal = J0.k_2.l
        assertSame(Typeface.DEFAULT, P.createTypefaceWithWeight("", normal, 0))
        assertSame(Typeface.DEFAULT, P.createTypefaceWithStyle(null, normal, 0))
        assertEquals(Typeface.BOLD_ITALIC, P.createTypefaceWithStyle("serif", J0.k_2(700), 1).style)
        assertEquals(Typeface.ITALIC, ForecastProvider(3).createDefaultTypeface(normal, 1).style)
        fun family(kind: Int, weight: Int) = shadowOf(ForecastProvider(kind).createNamedTypeface(J0.m_2("x"), J0.k_2(weight), 0)).fontDescription.familyName
        assertEquals(listOf("sans-serif-thin", "sans-serif-light", "sans-serif-medium", "sans-serif", "sans-serif-black", "sans-serif"),
            listOf(100, 300, 500, 700, 900).map { family(3, it) } + family(7, 300))
    }

    @Test
    fun resourcesAndPaths() {
        assertEquals(0xCAFEBABE.toInt(), java.io.DataInputStream(P.openResourceStream("app/weather/ForecastProvider.class")!!).readInt())
        assertNull(P.openResourceStream("no/such.file"))
        val path = P.pathOfFile(File("/a/b/../C.CLASS"))
        assertEquals("/a/b/../C.CLASS", path.a.toString())
        assertFalse(P.isNotClassFile(path))
        assertTrue(P.isNotClassFile(P.parsePath("a/b.txt", false)))
        assertEquals("a/c.txt", P.parsePath("a/./b/../c.txt", true).a.toString())
    }

    @Test
    fun profileInstallerResultsAreLogged() {
        val error = IOException("io")
        ForecastProvider(3).apply { h(7, error); h(1, null); h(9, null); m() }
        ForecastProvider(11).apply { h(1, null); m() }
        assertEquals(listOf("6 RESULT_IO_EXCEPTION true", "3 RESULT_INSTALL_SUCCESS false", "3  false", "3 DIAGNOSTIC_PROFILE_IS_COMPRESSED false"),
            ShadowLog.getLogsForTag("ProfileInstaller").map { "${it.type} ${it.msg} ${it.throwable === error}" })
    }
}
