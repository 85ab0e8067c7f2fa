package app.helpers

import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout.Alignment
import android.text.StaticLayout
import android.text.TextPaint
import app.chart.MappingLambda
import app.chart.PrimaryStreamType
import app.graphics.toAndroidCanvas
import app.headwind.HeadwindPreferences
import app.headwind.HeadwindStatsSerializer
import app.headwind.SuspendingEventForwarder
import app.headwind.SwitchedAction
import app.sync.MonitorStarter
import app.sync.StylusInputNode
import app.ui.widget.AxisSide
import app.ui.widget.LineSeries
import app.ui.widget.YMapper
import app.weather.ForecastProvider
import app.weather.ForecastProvider.Companion as P
import app.weather.util.WeatherUtils as U
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PublicHelpersWeatherUtilsTest {
    // Legacy graphics measures no glyphs (1 px a char), so StaticLayout never ellipsizes: the
    // ellipsis position is given, the rest is the real layout, whose text line then puts the
    // ellipsis start at the line's far end (x 10 for the LTR line from -10 to 10).
    private fun layout(text: String, align: Alignment, ellipsisStart: Int?) = object : StaticLayout(text, TextPaint(), 10, align, 1f, 0f, false) {
        override fun getEllipsisStart(line: Int) = ellipsisStart ?: 0
        override fun getEllipsisCount(line: Int) = if (ellipsisStart == null) 0 else text.length - ellipsisStart
    }

    @Test
    fun ellipsisOffsetsOnlyForLinesPastTheirEdge() {
        val ltr = "abcdefghijklmnopqrst"
        val rtl = "\u05d0\u05d1\u05d2\u05d3\u05d4\u05d5\u05d6\u05d7\u05d8\u05d9\u05da\u05db\u05dc\u05dd\u05de\u05df\u05e0\u05e1\u05e2\u05e3"
        val p = TextPaint()
        val opposite = layout(ltr, Alignment.ALIGN_OPPOSITE, 12)
        // 10 + (10 - (10 - -10 + 1)) = -1, halved for the centred line: 5 + (10 - 21) / 2.
        assertEquals(listOf(-1f, 0f), listOf(U.getLeftEllipsisOffset(opposite, 0, p), U.getRightEllipsisOffset(opposite, 0, p)))
        assertEquals(-0.5f, U.getLeftEllipsisOffset(layout(ltr, Alignment.ALIGN_CENTER, 12), 0, p))
        // RTL from 0 to 20, ellipsis at x 0: (10 - 20) - (10 - (20 - 0 + 1)) = 1.
        val rtlOpposite = layout(rtl, Alignment.ALIGN_OPPOSITE, 12)
        assertEquals(listOf(0f, 1f), listOf(U.getLeftEllipsisOffset(rtlOpposite, 0, p), U.getRightEllipsisOffset(rtlOpposite, 0, p)))
        assertEquals(0f, U.getLeftEllipsisOffset(layout(ltr, Alignment.ALIGN_OPPOSITE, null), 0, p))
    }

    @Test
    fun pairsAreInsertedAndRemovedInNewArrays() {
        val a = arrayOf<Any?>("a", "b", "c", "d")
        assertEquals(listOf("a", "b", "k", "v", "c", "d"), U.insertPair(a, 2, "k", "v").toList())
        assertEquals(listOf("c", "d"), U.removePair(a, 0).toList())
        assertEquals(listOf("a", "c", "d"), U.removeElement(a, 1).toList())
        assertEquals(listOf("a", "b", "c", "d"), a.toList())
        assertThrows(IndexOutOfBoundsException::class.java) { U.insertPair(a, 5, "k", "v") }
        assertThrows(NegativeArraySizeException::class.java) { U.removeElement(arrayOf(), 0) }
    }

    @Test
    fun roundingRejectsNaNAndClampsToTheRange() {
        assertEquals(listOf(3, -2, Int.MAX_VALUE, Int.MIN_VALUE), listOf(2.5, -2.5, 3e9, -3e9).map { U.roundToInt(it) })
        assertEquals(Long.MAX_VALUE, U.roundToLong(1e30))
        assertThrows(IllegalArgumentException::class.java) { U.roundToInt(Double.NaN) }
        assertThrows(IllegalArgumentException::class.java) { U.roundToInt(Float.NaN) }
        assertThrows(IllegalArgumentException::class.java) { U.roundToLong(Double.NaN) }
    }

    @Test
    fun textRangePacksAndCoerceRangeClampsBothEnds() {
        val range = U.textRange(3, 10)
        assertEquals(3L * (1L shl 32) + 10, range)
        assertEquals(U.textRange(3, 5), U.coerceRange(range, 5))
        assertEquals(range, U.coerceRange(range, 20))
        assertThrows(IllegalArgumentException::class.java) { U.textRange(-1, 0) }
        assertThrows(IllegalArgumentException::class.java) { U.textRange(0, -1) }
    }

    @Test
    fun indexChecksTestOrderFirst() {
        val two = listOf(1, 2)
        U.checkRange(two, 0, 2)
        U.checkToIndex(3, 3)
        assertThrows(IllegalArgumentException::class.java) { U.checkRange(two, 5, 3) }
        assertThrows(IndexOutOfBoundsException::class.java) { U.checkRange(two, -1, 1) }
        assertThrows(IndexOutOfBoundsException::class.java) { U.checkRange(two, 0, 3) }
        assertThrows(IndexOutOfBoundsException::class.java) { U.checkToIndex(4, 3) }
        assertThrows(IndexOutOfBoundsException::class.java) { U.checkIndex(0, emptyList<Any>()) }
        assertThrows(IndexOutOfBoundsException::class.java) { U.checkIndex(-1, two) }
        assertEquals("bad", assertThrows(IllegalArgumentException::class.java) { U.throwIllegal("bad") }.message)
    }

    @Test
    fun comparisonsAndSmallHelpers() {
        assertEquals(listOf(0, -1, 1, 1), listOf(U.compareValues(null, null), U.compareValues(null, 1), U.compareValues(1, null), U.compareValues(2, 1)))
        // 600 counts as bold, style 1 as italic.
        assertEquals(listOf(3, 2, 1, 0), listOf(600 to 1, 500 to 1, 700 to 0, 400 to 0).map { U.compareFlags(J0.k_2(it.first), it.second) })
        assertEquals(listOf(5, 1), listOf(5, 10).map { U.indexSegment((1 shl 10) or (5 shl 5), it) })
        assertTrue(U.areEqual(4, 4) && !U.areEqual(4, 5))
        val rect = c0.d_2(0f, 0f, 10f, 5f)
        assertTrue(U.rectContains(rect, 10f, 5f) && !U.rectContains(rect, 10.1f, 0f) && !U.rectContains(c0.d_2(10f, 0f, 0f, 5f), 5f, 2f))
    }

    @Test
    fun columnIndexFallsBackToTheBacktickedName() {
        val cursor = MatrixCursor(arrayOf("a", "`b`"))
        assertEquals(listOf(0, 1), listOf(U.getColumnIndexSafe(cursor, "a"), U.getColumnIndexSafe(cursor, "b")))
        assertThrows(IllegalArgumentException::class.java) { U.getColumnIndexSafe(cursor, "c") }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun dimensionsAreSummedInDp() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals(48f + 64f, U.sumDimensions(listOf(android.R.dimen.app_icon_size, android.R.dimen.notification_large_icon_width), res))
    }

    @Test
    fun settingsTakeTheFlagsSwapped() {
        val s = U.createSettings(1, includeTimeAndDate = true)
        assertEquals(listOf(1, false, true, null), listOf(s.a, s.c, s.d, s.e))
        val exclude = t3.j_2(null, 1)
        assertEquals(setOf(exclude), U.createSettings(1, exclude_from = exclude).e)
    }

    @Test
    fun bufferAndNullableWrapTheRealLibraries() {
        val source: okio.Source = okio.Buffer().writeUtf8("abc")
        assertEquals("abc", with(U) { source.buffer() }.a.readUtf8())
        val nullable = with(U) { I4.E.a.nullable() }
        assertEquals("null", Json.encodeToString(nullable, null))
        @Suppress("UNCHECKED_CAST")
        assertSame(nullable, with(U) { (nullable as E4.a_2<Any>).nullable() })
    }

    @Test
    fun serialDescriptorsAreBuiltAndChecked() {
        val d = U.buildSerialDescriptor("P", G4.k_2.n, arrayOf(), a3.k_2 { b -> b.c.add("x"); b.d.add(I4.E.a.d()); N2.B_2.a })
        assertEquals("P(x: kotlin.Int) 1", "$d ${d.elementsCount}")
        val none = a3.k_2<G4.a_2, N2.B_2> { N2.B_2.a }
        assertEquals("Blank serial names are prohibited", assertThrows(IllegalArgumentException::class.java) { U.buildSerialDescriptor(" ", G4.k_2.n, arrayOf(), none) }.message)
        assertThrows(IllegalArgumentException::class.java) { U.buildSerialDescriptor("C", G4.k_2.k, arrayOf(), none) }
    }

    private fun mods(m: Any?): List<Any?> = if (m is w1.m_2) mods(m.outer) + mods(m.inner) else listOf(m)

    private fun texts(n: K.Node): List<String> = listOfNotNull(n.text) + n.children.flatMap(::texts)

    private fun compose(content: (K.r_2) -> Unit): K.Node = K.r_2(RuntimeEnvironment.getApplication()).apply {
        setContent(a3.n_2<Any?, Any?, Any?> { c, _ -> content(c as K.r_2); N2.B_2.a })
    }.root.children.single()

    @Test
    fun imageWithOverlayAppliesDefaultsPaddingAndAction() {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val box = compose { U.ImageWithOverlay(bitmap, 30, 40, "12", "km", 1L, 2L, false, false, it, 0, 0x70) }
        val m = mods(box.props["modifier"])
        val pad = m.filterIsInstance<D1.q_2>().single()
        assertEquals(listOf(0f, 5f, 5f, 0f, 5f, 5f), listOf(pad.left, pad.start, pad.top, pad.right, pad.end, pad.bottom).map { it.dp })
        val colors = m.filterIsInstance<w1.c_2>().single().color
        assertEquals(listOf(d0.t_2.c, d0.t_2.b), listOf(colors.day, colors.night))
        assertEquals(1, m.filterIsInstance<x1.b_2>().size)
        assertEquals(listOf("image" to null, "text" to "12"), box.children.map { it.kind to it.text })
        assertEquals(24f, box.children[1].props["size"])
        val plain = compose { U.ImageWithOverlay(bitmap, 30, 40, "12", "km", 1L, 2L, true, false, it, 0, 0) }
        assertTrue(mods(plain.props["modifier"]).none { it is x1.b_2 })
        assertEquals(2L, mods(plain.props["modifier"]).filterIsInstance<w1.c_2>().single().color.day)
        assertEquals(listOf("12", "km"), texts(plain))
    }

    @Test
    fun contentBoxComposesItsContentInside() {
        val box = compose { U.ContentBox(W.n_2.b, S.c_2.c(1, a3.n_2<Any?, Any?, Any?> { c, _ -> G.v1_2.a("inside", c as K.r_2); N2.B_2.a }, it), it, 0) }
        assertEquals("inside", box.children.single().text)
    }

    @Test
    fun typeModelHelpers() {
        val javaScope = D3.F_2()
        val base = q3.e_2(null, 1, emptyList(), javaScope)
        val middle = q3.e_2(null, 1, listOf(n3.h.any.s(), base.s()), null)
        assertSame(javaScope, U.findClassDescriptor(q3.e_2(null, 3, listOf(middle.s()), null)))
        assertNull(U.findClassDescriptor(base))
        val inParam = q3.S_2(null, 2)
        val outProjection = g4.O_2(3, base.s())
        assertSame(outProjection, U.captureIfNeeded(outProjection, null))
        assertTrue(U.captureIfNeeded(outProjection, inParam).b() is T3.a_2)
        assertFalse(U.captureIfNeeded(g4.O_2(2, base.s()), inParam).b() is T3.a_2)
        val wrapped = U.wrapWithCapturing(g4.t_2(arrayOf(inParam), arrayOf(outProjection), false)) as g4.t_2
        assertTrue(wrapped.approximateCaptured && wrapped.c.single().b() is T3.a_2)
        val other = g4.S_2()
        assertSame(other, (U.wrapWithCapturing(other) as T3.d_2).substitution)
        val owner = q3.b_2(null)
        val newType = g4.v_2(null, listOf(g4.O_2(middle.s())), false)
        val old = t3.U_2(q3.b_2(null), null, 0, "ann", "p", base.s(), true, true, false, base.s(), "src")
        val copy = U.copyValueParameters(arrayListOf(newType), listOf(old), owner).single()
        assertEquals(listOf(owner, newType, "p", "ann", true, true, false, "src"), listOf(copy.b(), copy.type, copy.name, copy.i(), copy.S0(), copy.q, copy.r, copy.o()))
        assertSame(newType.arguments.single().b(), copy.s)
        assertNull(with(U) { v0.o_2(0).findKotlinClass(P3.b_2("a", "B"), O3.f_2(1, 9, 0)) })
        val member = q3.c_2(null)
        val overridden = listOf(q3.c_2(null))
        object : U() {
            override fun addFakeOverride(fakeOverride: q3.c_2) {}
            override fun conflict(fromSuper: q3.c_2, fromCurrent: q3.c_2) {}
        }.setOverriddenDescriptors(member, overridden)
        assertSame(overridden, member.overridden)
    }
}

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

@RunWith(RobolectricTestRunner::class)
class PublicHelpersLambdasTest {
    @Test
    fun mappingLambdaTexts() {
        val stats = HeadwindStatsSerializer.INSTANCE.d()
        assertEquals("lastSuccessfulWeatherProvider: app.WeatherDataProvider?", MappingLambda(3, stats).q(3))
        val collection = object : O2.a_2<Any?>() {
            override val size = 1
            override fun iterator() = listOf<Any?>(this).iterator()
        }
        assertEquals(listOf("(this Collection)", "5"), listOf(collection, 5).map { MappingLambda(4, collection).q(it) })
        val map = object : O2.e_2<Any, Any>() { override val entries = emptySet<Map.Entry<Any, Any>>() }
        assertEquals("(this Map)=3", MappingLambda(5, map).q(java.util.AbstractMap.SimpleEntry<Any, Any>(map, 3)))
        assertEquals("six", MappingLambda(6, a3.a_2 { "six" }).q("in"))
        // prependIndent: blank lines become the indent unless longer.
        assertEquals(listOf("  ", "   ", "  x"), listOf("", "   ", "x").map { MappingLambda().q(it) })
    }

    @Test
    fun objectAndSealedDescriptorsCarryTheirAnnotations() {
        val note = listOf(Deprecated("x"))
        val obj = SwitchedAction("O", 7, I4.O_2(note)).invoke() as G4.e_2
        val sealed = SwitchedAction("S", 5, E4.d_2(note)).invoke() as G4.e_2
        assertEquals(listOf(StructureKind.OBJECT, note, PolymorphicKind.SEALED, note), listOf(obj.kind, obj.annotations, sealed.kind, sealed.annotations))
    }

    @Test
    fun enumDescriptorAndItsJsonNames() {
        val axis = I4.v_2("Axis", AxisSide.values()).d()
        assertEquals(listOf("Axis", "LEFT", "RIGHT"), listOf(axis.serialName, axis.r(0), axis.r(1)))
        val insensitive = J4.c_2(Json { decodeEnumsCaseInsensitive = true })
        assertEquals(mapOf("left" to 0, "right" to 1), SwitchedAction(axis, 8, insensitive).invoke())
        assertEquals(emptyMap<String, Int>(), SwitchedAction(axis, 8, J4.c_2.d).invoke())
        val named = I4.u_2("E", 2).apply { b("A", false); pushAnnotation(J4.u_2("alpha", "Beta")); b("B", false) }
        assertEquals(mapOf("alpha" to 0, "Beta" to 0), SwitchedAction(named, 8, J4.c_2.d).invoke())
        assertEquals(mapOf("alpha" to 0, "beta" to 0, "a" to 0, "b" to 1), SwitchedAction(named, 8, insensitive).invoke())
    }

    @Test
    fun stopCloseAndResetActions() = runTest {
        ShadowLog.clear()
        val job = Job()
        SwitchedAction(PrimaryStreamType { "wind" }, 1, object : u4.X_2, Job by job {}).invoke()
        assertTrue(job.isCancelled)
        assertEquals(listOf("stop wind stream"), ShadowLog.getLogsForTag("karoo-headwind").map { it.msg })
        // Back goes to the first tab, and closes only from there.
        val tab = K.k0_2(2)
        var closed = 0
        repeat(2) { SwitchedAction({ closed++ }, 3, tab).invoke() }
        assertEquals(listOf(0, 1), listOf(tab.e(), closed))
        val context = RuntimeEnvironment.getApplication()
        app.headwind.dataStore(context).a(s1.g_2(app.headwind.SaveSettingsLambda(app.data.UserSettings(roundLocationTo = 4), null), null))
        coroutineScope { SwitchedAction(this, 4, context).invoke() }
        assertEquals("{}", HeadwindPreferences.fetch(context, HeadwindPreferences.settingsKey))
    }

    @Test
    fun yMapperReadsTheMinimumOnEveryCall() {
        val min = b3.FloatRef()
        val map = YMapper(100f, min, 50f, 100f, 1)
        assertEquals(50f, map.invoke(25f))
        min.element = 25f
        assertEquals(listOf(100f, "mapYRight", "mapYLeft"), listOf(map.invoke(25f), map.name, YMapper(0f, min, 1f, 1f, 0).name))
    }

    @Test
    fun lineSeriesDefaultsMask() {
        val colors = MappingLambda()
        val a = LineSeries(listOf(1f), 2, "l", AxisSide.RIGHT, colors, 5, 0x48)
        assertEquals(listOf(AxisSide.LEFT, 80, false, colors), listOf(a.yAxis, a.alpha, a.drawCircles, a.colorFunc))
        val b = LineSeries(listOf(1f), 2, "l", AxisSide.RIGHT, colors, 5, 0x37)
        assertEquals(listOf(AxisSide.RIGHT, 5, true, null), listOf(b.yAxis, b.alpha, b.drawCircles, b.colorFunc))
        assertThrows(NullPointerException::class.java) { LineSeries(listOf(1f), 2, "l", null, colors, 5, 0) }
    }
}

@RunWith(RobolectricTestRunner::class)
class PublicHelpersInputTest {
    private fun offset(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun animationTargetIsAnimatedOnlyWhenYChanges() = runTest {
        val animatable = q.c_2(c0.c_2(offset(1f, 1f)))
        fun y() = c0.c_2.e((animatable.c() as c0.c_2).a)
        SuspendingEventForwarder(animatable, 5, this).emit(c0.c_2(offset(2f, 5f)))
        assertEquals(1f, y())
        advanceUntilIdle()
        assertEquals(5f, y())
        SuspendingEventForwarder(animatable, 5, this).emit(c0.c_2(offset(9f, 5f)))
        assertEquals(9f, c0.c_2.d((animatable.c() as c0.c_2).a))
    }

    @Test
    fun rippleNodesFollowPressesAndPassTheRestToTheStateLayer() = runTest {
        val node = F.a_2().apply { o = K.f0_2(d0.t_2(0L)); p = K.f0_2(F.h(0f, 0f, 0f, 0.5f)); l = F.F_2(true, null) }
        val press = u.l_2(0L)
        val hover = u.d_2()
        SuspendingEventForwarder(node, 6, this).emit(press)
        val container = node.r
        assertSame(press, node.s.value.press)
        SuspendingEventForwarder(node, 6, this).emit(u.m_2(press))
        SuspendingEventForwarder(node, 6, this).emit(hover)
        assertNull(node.s.value.press)
        SuspendingEventForwarder(node, 6, this).emit(u.l_2(1L))
        assertSame(container, node.r)
        assertEquals(listOf(hover), (node.l as F.F_2).interactions)
        // Kind 7: presses wait until the node has a size; the state layer is made once.
        val sized = F.y_2()
        SuspendingEventForwarder(sized, 7, this).emit(press)
        sized.E = true
        SuspendingEventForwarder(sized, 7, this).emit(press)
        SuspendingEventForwarder(sized, 7, this).emit(hover)
        val layer = sized.B
        SuspendingEventForwarder(sized, 7, this).emit(u.e_2(hover))
        assertEquals(listOf(listOf(press), listOf(press), true, emptyList<Any>()), listOf(sized.F, sized.ripples, layer === sized.B, layer!!.interactions))
    }

    @Test
    fun pressesAndHoversAreCountedUntilAllEnd() = runTest {
        val count = Ref.IntRef()
        val indication = G.A1_2()
        val presses = SuspendingEventForwarder(count, 8, indication)
        val first = u.l_2(0L)
        val second = u.l_2(1L)
        presses.emit(first)
        presses.emit(second)
        presses.emit(u.m_2(first))
        assertTrue(indication.y)
        presses.emit(u.k_2(second))
        assertFalse(indication.y)
        val hovered = K.f0_2(false)
        val hovers = SuspendingEventForwarder(mutableListOf<Any?>(), 9, hovered)
        val a = u.d_2()
        val b = u.d_2()
        hovers.emit(a)
        hovers.emit(b)
        hovers.emit(u.e_2(a))
        assertTrue(hovered.value)
        hovers.emit(u.e_2(b))
        assertFalse(hovered.value)
    }

    @Test
    fun stylusPastTheSlopIsTakenAndFingersAreNot() = runTest {
        val scope = p0.D_2((100L shl 32) or 100L, p0.ViewConfiguration(500L, 8f))
        var accept = true
        var asked = 0
        val job = launch { MonitorStarter(StylusInputNode { asked++; accept })(scope) }
        suspend fun gesture(type: Int, vararg changes: Pair<Float, Boolean>) = changes.mapIndexed { i, (x, down) ->
            p0.s_2(type.toLong(), i.toLong(), offset(x, 10f), down, type).also { scope.events.send(p0.PointerEvent(listOf(it))) }
        }.also { advanceUntilIdle() }.map { it.b() }
        // Moves of 5 px stay within the slop; 25 px passes it, after which the pointer is consumed.
        assertEquals(listOf(false, false, true, true, false), gesture(3, 10f to true, 15f to true, 35f to true, 40f to true, 40f to false))
        assertEquals(listOf(false, false), gesture(1, 10f to true, 50f to true))
        accept = false
        assertEquals(listOf(false, false, false), gesture(4, 10f to true, 50f to true, 60f to false))
        assertEquals(2, asked)
        job.cancel()
    }

    @Test
    fun composeCanvasGivesItsAndroidCanvas() {
        val canvas = Canvas()
        assertSame(canvas, androidx.compose.ui.graphics.Canvas(canvas).toAndroidCanvas())
    }
}
