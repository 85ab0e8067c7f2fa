/*
 * Tests public helper entry points under Robolectric: the WeatherUtils statics, the
 * ForecastProvider companion, lambda-style classes such as MappingLambda, SwitchedAction, YMapper
 * and LineSeries, and the SuspendingEventForwarder and MonitorStarter input paths. Each test
 * builds small inputs, calls one helper and compares the result with hand-worked values or an
 * expected exception type. The private helpers at the top give shared shortcuts for exception
 * checks, ordered emission and packing two floats into one Long. Coroutine tests run inside
 * runTest, and they call advanceUntilIdle where launched work must finish before an assertion. One
 * test swaps a static receiver array and puts it back in a finally block.
 */
package app.helpers

import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Layout.Alignment
import android.text.StaticLayout
import android.text.TextPaint
import app.chart.MappingLambda as ML
import app.headwind.HeadwindPreferences
import app.headwind.SuspendingEventForwarder as Fwd
import app.headwind.SwitchedAction as SA
import app.sync.MonitorStarter
import app.sync.StylusInputNode
import app.ui.widget.AxisSide
import app.ui.widget.LineSeries
import app.ui.widget.YMapper
import app.weather.ForecastProvider
import app.weather.ForecastProvider.Companion as P
import app.weather.util.WeatherUtils as U
import java.io.File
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
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

private typealias IAE = IllegalArgumentException
private typealias IOOBE = IndexOutOfBoundsException

/**
 * Passes when the block throws this type or a subtype, and returns the exception. It fails when
 * nothing is thrown or another type is thrown.
 */
private inline fun <reified T : Throwable> throws(noinline block: () -> Unit): T = assertThrows(T::class.java, block)

/**
 * Each emit is awaited before the next starts, so events reach the forwarder in argument order.
 * The press-then-release sequences below depend on that order.
 */
private suspend fun Fwd.emitAll(vararg events: Any?) = events.forEach { emit(it) }

/**
 * Puts x's raw bits in the high 32 bits and y's in the low 32. The mask stops toLong from
 * sign-extending y's bits over x when y's top bit is set, as it is for a negative y.
 */
private fun offset(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/**
 * Tests of the WeatherUtils statics, mostly small pure functions checked against worked numbers
 * and exception types.
 */
@RunWith(RobolectricTestRunner::class)
class PublicHelpersWeatherUtilsTest {
    // Legacy graphics (1 px a char) never ellipsizes, so the ellipsis is given; the layout then
    // puts its start at the line's end.
    private fun layout(text: String, align: Alignment, start: Int?) = object : StaticLayout(text, TextPaint(), 10, align, 1f, 0f, false) {
        override fun getEllipsisStart(line: Int) = start ?: 0
        // With start 12 on a 20-character text, 8 characters are ellipsized. A null start gives a
        // count of 0, which means no ellipsis.
        override fun getEllipsisCount(line: Int) = if (start == null) 0 else text.length - start
    }

    @Test
    fun ellipsisOffsetsPastTheEdge() {
        val ltr = "a".repeat(20)
        val p = TextPaint()
        fun offsets(l: StaticLayout) = listOf(U.getLeftEllipsisOffset(l, 0, p), U.getRightEllipsisOffset(l, 0, p))
        // Line -10..10, ellipsis at 10: 10 + (10 - (10 + 10 + 1)); centred 5 + (10 - 21) / 2.
        assertEquals(listOf(-1f, 0f), offsets(layout(ltr, Alignment.ALIGN_OPPOSITE, 12)))
        assertEquals(-0.5f, U.getLeftEllipsisOffset(layout(ltr, Alignment.ALIGN_CENTER, 12), 0, p))
        // RTL line 0..20, ellipsis at 0: (10 - 20) - (10 - (20 + 1)).
        assertEquals(listOf(0f, 1f), offsets(layout("\u05d0".repeat(20), Alignment.ALIGN_OPPOSITE, 12)))
        // Without an ellipsis, both offsets stay 0 for the overflowing line.
        assertEquals(listOf(0f, 0f), offsets(layout(ltr, Alignment.ALIGN_OPPOSITE, null)))
    }

    @Test
    fun pairsInsertedAndRemoved() {
        val a = arrayOf<Any?>("a", "b", "c", "d")
        // The key and value go in at index 2 and push "c" and "d" back, so the result is two
        // elements longer.
        assertEquals(listOf("a", "b", "k", "v", "c", "d"), U.insertPair(a, 2, "k", "v").toList())
        // removePair at 0 drops the two elements at 0 and 1, and removeElement drops only one.
        assertEquals(listOf("c", "d"), U.removePair(a, 0).toList())
        assertEquals(listOf("a", "c", "d"), U.removeElement(a, 1).toList())
        // Index 5 is past the end of a 4-element array.
        throws<IOOBE> { U.insertPair(a, 5, "k", "v") }
        // On an empty array this fails with a negative size, not with an index error.
        throws<NegativeArraySizeException> { U.removeElement(arrayOf(), 0) }
    }

    @Test
    fun roundingRejectsNaNAndClamps() {
        // Halves round toward positive infinity, so 2.5 gives 3 and -2.5 gives -2. Values outside
        // the Int range clamp to its limits.
        assertEquals(listOf(3, -2, Int.MAX_VALUE, Int.MIN_VALUE), listOf(2.5, -2.5, 3e9, -3e9).map { U.roundToInt(it) })
        assertEquals(Long.MAX_VALUE, U.roundToLong(1e30))
        // NaN is rejected with IAE, not mapped to 0 as a plain cast would map it.
        throws<IAE> { U.roundToInt(Double.NaN) }
        throws<IAE> { U.roundToLong(Double.NaN) }
    }

    @Test
    fun textRangeAndCoerceRange() {
        val range = U.textRange(3, 10)
        // The start sits in the high 32 bits and the end in the low 32: 3 shl 32 plus 10.
        assertEquals(3L * (1L shl 32) + 10, range)
        // Only the end is capped: a limit of 5 turns (3, 10) into (3, 5), and a limit of 20 leaves
        // the range as it is.
        assertEquals(listOf(U.textRange(3, 5), range), listOf(U.coerceRange(range, 5), U.coerceRange(range, 20)))
        throws<IAE> { U.textRange(-1, 0) }
        throws<IAE> { U.textRange(0, -1) }
    }

    @Test
    fun indexChecksOrderFirst() {
        val two = listOf(1, 2)
        U.checkRange(two, 0, 2)
        // An index equal to the size passes, since the end is exclusive.
        U.checkToIndex(3, 3)
        // from 5 is both greater than to and past the size, yet IAE comes out, so the order check
        // runs before the bounds checks.
        throws<IAE> { U.checkRange(two, 5, 3) }
        throws<IOOBE> { U.checkRange(two, -1, 1) }
        throws<IOOBE> { U.checkRange(two, 0, 3) }
        throws<IOOBE> { U.checkToIndex(4, 3) }
        throws<IOOBE> { U.checkIndex(0, emptyList<Any>()) }
        throws<IAE> { U.throwIllegal("bad") }
    }

    @Test
    fun comparisons() {
        // null sorts before any value, and two nulls compare equal.
        assertEquals(listOf(0, -1, 1, 1), listOf(null to null, null to 1, 1 to null, 2 to 1).map { U.compareValues(it.first, it.second) })
        // Weights 600 and 700 come out bold and 500 and 400 do not. The second value adds italic,
        // which gives the Typeface style values 0 to 3.
        assertEquals(listOf(3, 2, 1, 0), listOf(600 to 1, 500 to 1, 700 to 0, 400 to 0).map { U.typefaceStyle(J0.k_2(it.first), it.second) })
        // The expected 5 equals the middle group 00101 of the literal.
        assertEquals(5, U.indexSegment(0b1_00101_00000, 5))
        val rect = c0.d_2(0f, 0f, 10f, 5f)
        // Both the right edge and the bottom edge count as inside. A rect whose left is greater
        // than its right holds no point.
        assertTrue(U.rectContains(rect, 10f, 5f) && !U.rectContains(rect, 10.1f, 0f) && !U.rectContains(c0.d_2(10f, 0f, 0f, 5f), 5f, 2f))
    }

    @Test
    fun columnIndexTriesBackticks() {
        val cursor = MatrixCursor(arrayOf("a", "`b`"))
        // "b" is found at index 1 through the column named "`b`".
        assertEquals(listOf(0, 1), listOf("a", "b").map { U.getColumnIndexSafe(cursor, it) })
        // A missing column throws instead of returning -1.
        throws<IAE> { U.getColumnIndexSafe(cursor, "c") }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun dimensionsSummedInDp() {
        val ids = listOf(android.R.dimen.app_icon_size, android.R.dimen.notification_large_icon_width)
        // The sum stays in dp: at xhdpi the pixel sizes would be twice these values.
        assertEquals(48f + 64f, U.sumDimensions(ids, RuntimeEnvironment.getApplication().resources))
    }

    @Test
    fun settingsSwapFlags() {
        val x = t3.j_2(null, 1)
        val s = U.createSettings(1, true, exclude_from = x)
        // Passing true comes out as c false and d true, and the excluded value is wrapped in a
        // one-element set.
        assertEquals(listOf(1, false, true, setOf(x)), listOf(s.a, s.c, s.d, s.e))
    }

    @Test
    fun bufferAndNullable() {
        assertEquals("abc", with(U) { (okio.Buffer().writeUtf8("abc") as okio.Source).buffer() }.a.readUtf8())
        val nullable = with(U) { Int.serializer().nullable() }
        assertEquals("null", Json.encodeToString(nullable, null))
        @Suppress("UNCHECKED_CAST")
        assertSame(nullable, with(U) { (nullable as KSerializer<Any>).nullable() })
    }

    @Test
    fun serialDescriptorChecks() {
        // The builder lambda adds one element name and its descriptor, and toString lists them
        // after the serial name.
        val d = U.buildSerialDescriptor("P", G4.k_2.n, arrayOf()) { it.c.add("x"); it.d.add(Int.serializer().descriptor) }
        assertEquals("P(x: kotlin.Int) 1", "$d ${d.elementsCount}")
        val none = { _: G4.a_2 -> }
        // A blank serial name is rejected.
        throws<IAE> { U.buildSerialDescriptor(" ", G4.k_2.n, arrayOf(), none) }
        // This other kind constant is rejected even with a valid name.
        throws<IAE> { U.buildSerialDescriptor("C", G4.k_2.k, arrayOf(), none) }
    }

    // For w1.m_2 values it recurses into outer and then inner; any other value counts as one leaf.
    // The result lists the chain in order.
    private fun mods(m: Any?): List<Any?> = if (m is w1.m_2) mods(m.outer) + mods(m.inner) else listOf(m)

    // Collects text depth-first. A node with no text counts only when its kind is "image".
    private fun texts(n: K.Node): List<String> = listOfNotNull(n.text ?: n.kind.takeIf { it == "image" }) + n.children.flatMap(::texts)

    // single() fails unless the content emits exactly one root child.
    private fun compose(content: (K.r_2) -> Unit) = K.r_2(RuntimeEnvironment.getApplication()).apply {
        setContent({ c: Any?, _: Any? -> content(c as K.r_2) })
    }.root.children.single()

    @Test
    fun imageWithOverlayDefaults() {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val box = compose { U.ImageWithOverlay(bitmap, 30, 40, "12", "km", 1L, 2L, false, false, it, 0, 0x70) }
        val m = mods(box.props["modifier"])
        val p = m.filterIsInstance<D1.q_2>().single()
        // By default, vertical padding is 5 and padding is set on start and end, while left and
        // right stay 0.
        assertEquals(listOf(0f, 5f, 5f, 0f, 5f, 5f), listOf(p.left, p.start, p.top, p.right, p.end, p.bottom).map { it.dp })
        val colors = m.filterIsInstance<w1.c_2>().single().color
        assertEquals(listOf(d0.t_2.c, d0.t_2.b, 1, "image", "12"), listOf(colors.day, colors.night, m.count { it is x1.b_2 }) + texts(box))
        // With the eighth argument true and the last one 0, the chain holds no x1.b_2, and the
        // unit text "km" is also rendered.
        val plain = compose { U.ImageWithOverlay(bitmap, 30, 40, "12", "km", 1L, 2L, true, false, it, 0, 0) }
        assertEquals(listOf(0, "image", "12", "km"), listOf(mods(plain.props["modifier"]).count { it is x1.b_2 }) + texts(plain))
    }

    @Test
    fun typeModelHelpers() {
        val scope = D3.F_2()
        val base = q3.e_2(null, 1, emptyList(), scope)
        val middle = q3.e_2(null, 1, listOf(n3.h.any.s(), base.s()), null)
        // Searching from a type two levels below base reaches base's scope. On base itself the
        // search gives null.
        assertSame(scope, U.findClassDescriptor(q3.e_2(null, 3, listOf(middle.s()), null)))
        assertNull(U.findClassDescriptor(base))
        val inParam = q3.S_2(null, 2)
        val out = g4.O_2(3, base.s())
        // With no parameter, the projection comes back as the same object.
        assertSame(out, U.captureIfNeeded(out, null))
        assertFalse(U.captureIfNeeded(g4.O_2(2, base.s()), inParam).b() is T3.a_2)
        // Wrapping marks the result as approximateCaptured and captures its single c argument.
        val wrapped = U.wrapWithCapturing(g4.t_2(arrayOf(inParam), arrayOf(out), false)) as g4.t_2
        assertTrue(wrapped.approximateCaptured && wrapped.c.single().b() is T3.a_2)
    }
}

/**
 * Tests of the ForecastProvider companion and instance helpers.
 */
@RunWith(RobolectricTestRunner::class)
class PublicHelpersForecastProviderTest {
    @Test
    fun interpolateInsideBelowAndPast() {
        // Below the first key from (0, 0), past the last by its ratio; signs kept.
        val table = listOf(2f, 1.5f, -1.5f, 0.5f, 4f, -4f).map { P.interpolateLookup(it, floatArrayOf(1f, 2f), floatArrayOf(10f, 20f)) }
        // 0.5 lies below key 1, so the result comes from the line through (0, 0) and (1, 10),
        // which gives 5. 4 lies past key 2, so it is scaled by 20 / 2, which gives 40.
        assertEquals(listOf(20f, 15f, -15f, 5f, 40f, -40f), table)
        // A table whose only key is 0 gives 0 for 4.
        assertEquals(0f, P.interpolateLookup(4f, floatArrayOf(0f), floatArrayOf(5f)))
    }

    @Test
    fun projectionByFlexibility() {
        val bound = q3.e_2(null, 1, emptyList(), null).s()
        val inParam = q3.S_2(null, 2)
        fun project(param: q3.S_2, attr: E3.a_2) = P.projectionFor(param, attr, e2.i_2(), bound)
        // createSettings' raw attribute is inflexible.
        assertTrue(project(inParam, U.createSettings(1, includePressure = true)).b().nullable)
        assertTrue(project(q3.S_2(null, 1), E3.a_2(1, 0, false, false, null)).c())
        // With the second field 3, the bound itself comes back as the projected type.
        assertSame(bound, project(inParam, E3.a_2(1, 3, true, false, null)).b())
        // The second field 4 matches no when branch, so NoWhenBranchMatchedException escapes.
        throws<NoWhenBranchMatchedException> { project(inParam, E3.a_2(1, 4, true, false, null)) }
    }

    @Test
    fun typefaces() {
        assertSame(Typeface.DEFAULT, P.createTypefaceWithWeight("", J0.k_2.l, 0))
        // Weight 700 with style 1 gives a bold-italic typeface.
        assertEquals(Typeface.BOLD_ITALIC, P.createTypefaceWithStyle("serif", J0.k_2(700), 1).style)
        fun family(kind: Int, weight: Int) = shadowOf(ForecastProvider(kind).createNamedTypeface(J0.m_2("x"), J0.k_2(weight), 0)).fontDescription.familyName
        // Kind 3 maps each weight to a named sans-serif family. Kind 7 ignores weight and always
        // gives plain sans-serif.
        assertEquals(listOf("sans-serif-thin", "sans-serif-light", "sans-serif-medium", "sans-serif", "sans-serif-black", "sans-serif"),
            listOf(100, 300, 500, 700, 900).map { family(3, it) } + family(7, 300))
    }

    @Test
    fun resourcesAndPaths() {
        assertEquals(0xCA, P.openResourceStream("app/weather/ForecastProvider.class")!!.read())
        // A missing resource gives null, not an exception.
        assertNull(P.openResourceStream("no/such.file"))
        val path = P.pathOfFile(File("a/../C.CLASS"))
        // pathOfFile keeps "..", and the upper-case .CLASS extension still counts as a class file.
        assertEquals(listOf("a/../C.CLASS", false, true), listOf(path.toString(), P.isNotClassFile(path), P.isNotClassFile(P.parsePath("b.txt", false))))
        // With true, the "." and ".." segments are resolved, which leaves c.txt.
        assertEquals("c.txt", P.parsePath("a/./b/../../c.txt", true).toString())
    }

    @Test
    fun forestPassesEachCallToEachTree() {
        val calls = mutableListOf<String>()
        fun tree(name: String) = object : O4.b_2 {
            override fun dispatch(vararg args: Any?) { calls += "$name dispatch ${args.toList()}" }
            override fun relay(vararg args: Any?) { calls += "$name relay ${args.toList()}" }
            override fun propagate(vararg args: Any?) { calls += "$name propagate ${args.toList()}" }
        }
        // Replaces the static receiver array. The finally block restores it, so later tests see no
        // receivers even if a call throws.
        O4.a_2.b = arrayOf(tree("a"), tree("b"))
        try {
            P.dispatch("x", 1)
            P.relay("y")
            P.propagate()
        } finally {
            O4.a_2.b = emptyArray()
        }
        // Each call reaches every receiver in array order before the next call starts.
        assertEquals(listOf("a dispatch [x, 1]", "b dispatch [x, 1]", "a relay [y]", "b relay [y]", "a propagate []", "b propagate []"), calls)
    }

    @Test
    fun profileInstallerLogs() {
        val error = java.io.IOException()
        ForecastProvider(3).apply { h(7, error); h(1, null); m() }
        ForecastProvider(11).apply { h(1, null); m() }
        // Log types 6 and 3 are Android's ERROR and DEBUG. Only the error entry carries the
        // throwable, and the ForecastProvider(11) instance adds nothing to the log.
        assertEquals(listOf("6 RESULT_IO_EXCEPTION true", "3 RESULT_INSTALL_SUCCESS false", "3 DIAGNOSTIC_PROFILE_IS_COMPRESSED false"),
            ShadowLog.getLogsForTag("ProfileInstaller").map { "${it.type} ${it.msg} ${it.throwable === error}" })
    }
}

@RunWith(RobolectricTestRunner::class)
class PublicHelpersLambdasTest {
    @Test
    fun mappingLambdaTexts() {
        val stats = ML(3, app.headwind.HeadwindStatsSerializer.INSTANCE.descriptor).invoke(3)
        // The element's type name ends with "?" because the element is nullable.
        assertEquals("lastSuccessfulWeatherProvider: app.WeatherDataProvider?", stats)
        val collection = object : AbstractCollection<Any?>() { override val size = 0; override fun iterator() = emptyList<Any?>().iterator() }
        // The collection itself is printed as "(this Collection)"; any other element uses
        // toString.
        assertEquals(listOf("(this Collection)", "5"), listOf(collection, 5).map { ML(4, collection).invoke(it) })
        val map = object : AbstractMap<Any, Any>() { override val entries = emptySet<Map.Entry<Any, Any>>() }
        assertEquals("(this Map)=3", ML(5, map).invoke(java.util.AbstractMap.SimpleEntry<Any, Any>(map, 3)))
        // Empty and one-character inputs gain two leading spaces, while three spaces come back
        // unchanged.
        assertEquals(listOf("  ", "   ", "  x"), listOf("", "   ", "x").map { ML().invoke(it) })
    }

    @Test
    fun objectAndSealedDescriptors() {
        val note = listOf(Deprecated("x"))
        val obj = SA("O", 7, I4.O_2(note)).invoke() as SerialDescriptor
        val sealed = SA("S", 5, E4.d_2(note)).invoke() as SerialDescriptor
        // The annotations list passes through unchanged to both the object descriptor and the
        // sealed descriptor.
        assertEquals(listOf(StructureKind.OBJECT, note, PolymorphicKind.SEALED, note), listOf(obj.kind, obj.annotations, sealed.kind, sealed.annotations))
    }

    @Test
    fun enumDescriptorAndJsonNames() {
        val axis = I4.v_2("Axis", AxisSide.values()).descriptor
        assertEquals(listOf("Axis", "LEFT", "RIGHT"), listOf(axis.serialName, axis.getElementName(0), axis.getElementName(1)))
        val insensitive = Json { decodeEnumsCaseInsensitive = true }
        assertEquals(mapOf("left" to 0, "right" to 1), SA(axis, 8, insensitive).invoke())
        val named = I4.u_2("E", 2).apply { b("A", false); pushAnnotation(JsonNames("alpha", "Beta")); b("B", false) }
        // The JsonNames pushed after A lands on index 0. Without case-insensitive decoding, the
        // map holds only the alternative names.
        assertEquals(mapOf("alpha" to 0, "Beta" to 0), SA(named, 8, Json).invoke())
        // With case-insensitive decoding, every element name and alternative name appears
        // lowercased.
        assertEquals(mapOf("alpha" to 0, "beta" to 0, "a" to 0, "b" to 1), SA(named, 8, insensitive).invoke())
    }

    @Test
    fun stopCloseAndReset() = runTest {
        val job = Job()
        SA(app.chart.PrimaryStreamType { "wind" }, 1, job).invoke()
        assertTrue(job.isCancelled)
        val tab = K.k0_2(2)
        var closed = 0
        // Two invocations run the close callback only once, and e() ends at 0.
        repeat(2) { SA({ closed++ }, 3, tab).invoke() }
        assertEquals(listOf(0, 1), listOf(tab.e(), closed))
        val context = RuntimeEnvironment.getApplication()
        // coroutineScope waits for any child launched by the action, so the write is done before
        // the fetch.
        coroutineScope { SA(this, 4, context).invoke() }
        assertEquals("{}", HeadwindPreferences.fetch(context, HeadwindPreferences.settingsKey))
    }

    @Test
    fun yMapperReadsMinEachCall() {
        val min = Ref.FloatRef()
        val map = YMapper(100f, min, 50f, 100f, 1)
        assertEquals(50f, map.invoke(25f))
        min.element = 25f
        // min is read through the Ref on each call. Raising it to 25 moves the same input from 50
        // to 100.
        assertEquals(100f, map.invoke(25f))
    }

    @Test
    fun lineSeriesDefaultsMask() {
        val colors = ML()
        fun series(axis: AxisSide?, mask: Int) = LineSeries(listOf(1f), 2, "l", axis, colors, 5, mask).run { listOf(yAxis, alpha, drawCircles, colorFunc) }
        // Mask 0x48 replaces the given axis and alpha with LEFT and 80 and keeps the given colors.
        // Mask 0x37 keeps axis and alpha but sets colors to null.
        assertEquals(listOf(AxisSide.LEFT, 80, false, colors), series(AxisSide.RIGHT, 0x48))
        assertEquals(listOf(AxisSide.RIGHT, 5, true, null), series(AxisSide.RIGHT, 0x37))
        // A null axis with no default bit set throws NullPointerException.
        throws<NullPointerException> { series(null, 0) }
    }
}

@RunWith(RobolectricTestRunner::class)
class PublicHelpersInputTest {
    @Test
    fun animatesOnlyWhenYChanges() = runTest {
        val animatable = q.c_2(c0.c_2(offset(1f, 1f)))
        fun value() = (animatable.c() as c0.c_2).a
        Fwd(animatable, 5, this).emit(c0.c_2(offset(2f, 5f)))
        // The y change starts an animation, so the value stays at 1 until the scheduler runs.
        assertEquals(1f, c0.c_2.e(value()))
        advanceUntilIdle()
        assertEquals(5f, c0.c_2.e(value()))
        Fwd(animatable, 5, this).emit(c0.c_2(offset(9f, 5f)))
        // When y stays at 5, the new x of 9 is applied at once, without advancing.
        assertEquals(9f, c0.c_2.d(value()))
    }

    @Test
    fun ripplesAndStateLayers() = runTest {
        val node = F.a_2().apply { o = K.f0_2(d0.t_2(0L)); p = K.f0_2(F.h(0f, 0f, 0f, 0.5f)); l = F.F_2(true, null) }
        val press = u.l_2(0L)
        val hover = u.d_2()
        Fwd(node, 6, this).emit(press)
        val container = node.r
        // The press is recorded as soon as it is emitted.
        assertSame(press, node.s.value.press)
        Fwd(node, 6, this).emitAll(u.m_2(press), hover)
        assertNull(node.s.value.press)
        Fwd(node, 6, this).emit(u.l_2(1L))
        // A later press reuses the same container, and the interactions list keeps only the hover.
        assertEquals(listOf(container, listOf(hover)), listOf(node.r, (node.l as F.F_2).interactions))
        val sized = F.y_2()
        Fwd(sized, 7, this).emit(press)
        sized.E = true
        Fwd(sized, 7, this).emitAll(press, hover)
        val layer = sized.B!!
        Fwd(sized, 7, this).emit(u.e_2(hover))
        // The press emitted twice is held once in both F and ripples. Ending the hover empties the
        // layer's interactions but keeps the same layer in B.
        assertEquals(listOf(listOf(press), listOf(press), layer, emptyList<Any>()), listOf(sized.F, sized.ripples, sized.B, layer.interactions))
    }

    @Test
    fun pressesAndHoversCounted() = runTest {
        val indication = G.A1_2()
        val presses = Fwd(kotlin.jvm.internal.Ref.IntRef(), 8, indication)
        val press = u.l_2(0L)
        val second = u.l_2(1L)
        presses.emitAll(press, second, u.m_2(press))
        // Releasing one of two presses leaves y true, so active presses are counted, not just
        // flagged.
        assertTrue(indication.y)
        presses.emit(u.k_2(second))
        assertFalse(indication.y)
        val hovered = K.f0_2(false)
        val hovers = Fwd(mutableListOf<Any?>(), 9, hovered)
        val a = u.d_2()
        val b = u.d_2()
        hovers.emitAll(a, b, u.e_2(a))
        // One hover still remains after a's exit, so hovered stays true until b exits too.
        assertTrue(hovered.value)
        hovers.emit(u.e_2(b))
        assertFalse(hovered.value)
    }

    @Test
    fun stylusPastSlopIsTaken() = runTest {
        val scope = p0.D_2((100L shl 32) or 100L, p0.ViewConfiguration(500L, 8f))
        var accept = true
        var asked = 0
        val job = launch { MonitorStarter(StylusInputNode { asked++; accept })(scope) }
        suspend fun gesture(type: Int, vararg xs: Float) = xs.mapIndexed { i, x ->
            p0.s_2(type.toLong(), i.toLong(), offset(x, 10f), x > 0, type).also { scope.events.send(p0.PointerEvent(listOf(it))) }
        }.also { advanceUntilIdle() }.map { it.b() }
        // 15 is within the slop of 8, 35 past it; then moves are consumed until up (-1).
        assertEquals(listOf(false, false, true, true, false), gesture(3, 10f, 15f, 35f, 40f, -1f))
        // Type 1 pointers are never consumed, even past the slop, and they do not call the
        // predicate.
        assertEquals(listOf(false, false), gesture(1, 10f, 50f))
        accept = false
        // When the predicate refuses, nothing is consumed, but the predicate is still asked.
        assertEquals(listOf(false, false, false), gesture(4, 10f, 50f, -1f))
        // One question for each of the type 3 and type 4 gestures.
        assertEquals(2, asked)
        // The monitor is still running inside the test scope, so it must be cancelled for runTest
        // to finish.
        job.cancel()
    }
}
