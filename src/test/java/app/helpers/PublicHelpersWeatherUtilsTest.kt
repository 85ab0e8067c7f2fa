package app.helpers

import android.database.MatrixCursor
import android.graphics.Bitmap
import android.text.Layout.Alignment
import android.text.StaticLayout
import android.text.TextPaint
import app.weather.util.WeatherUtils as U
import kotlinx.serialization.json.Json
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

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
