package app.helpers

import app.weather.util.WeatherUtils
import android.graphics.Bitmap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PublicHelpersScratchTest {
    fun t(name: String, f: () -> Any?) = println("$name => " + try { f() } catch (e: Throwable) { e.printStackTrace(); "THROWS $e" })
    fun dump(n: K.Node, ind: String = ""): String = ind + n.kind + " " + (n.text ?: "") + " " + n.props + "\n" + n.children.joinToString("") { dump(it, "$ind  ") }

    @Test
    fun explore() {
        val ctx = RuntimeEnvironment.getApplication()
        val bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        t("image") {
            val c = K.r_2(ctx)
            c.setContent(a3.n_2<Any?, Any?, Any?> { comp, ch -> WeatherUtils.ImageWithOverlay(bmp, 30, 40, "12", "km", 1L, 2L, false, false, comp as K.r_2, 0, 0x70); N2.B_2.a })
            dump(c.root)
        }
        t("image2") {
            val c = K.r_2(ctx)
            c.setContent(a3.n_2<Any?, Any?, Any?> { comp, ch -> WeatherUtils.ImageWithOverlay(bmp, 30, 40, "12", "km", 1L, 2L, true, true, comp as K.r_2, 0, 0); N2.B_2.a })
            dump(c.root)
        }
        t("box") {
            val c = K.r_2(ctx)
            c.setContent(a3.n_2<Any?, Any?, Any?> { comp, ch -> WeatherUtils.ContentBox(W.n_2.b, S.c_2.c(1, a3.n_2<Any?, Any?, Any?> { cc, _ -> G.v1_2.b("inside", W.n_2.b, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cc as K.r_2, 0, 0, 0); N2.B_2.a }, comp as K.r_2), comp, 0); N2.B_2.a })
            dump(c.root)
        }
        t("pad") { val m = WeatherUtils.run { w1.m_2.b.applyPadding(5f) } as D1.q_2; listOf(m.left, m.start, m.top, m.right, m.end, m.bottom).map { it.dp } }
        // type model
        val a = q3.e_2(null, 1, emptyList(), D3.F_2())
        val b = q3.e_2(null, 1, listOf(n3.h.any.s(), a.s()), null)
        val c = q3.e_2(null, 3, listOf(b.s()), null)
        t("findCD") { listOf(WeatherUtils.findClassDescriptor(c) === a.d0(), WeatherUtils.findClassDescriptor(a)) }
        val tp = q3.S_2(null, 2)
        val proj = g4.O_2(3, a.s())
        t("capture") { val r = WeatherUtils.captureIfNeeded(proj, tp); "${r.javaClass} ${r.a()} ${r.b().javaClass}" }
        t("capture2") { val r = WeatherUtils.captureIfNeeded(g4.O_2(2, a.s()), tp); "${r.a()} ${r.b() === a.s()} ${r.b().javaClass}" }
        t("capture3") { WeatherUtils.captureIfNeeded(proj, null) === proj }
        t("wrap") { val s = g4.t_2(arrayOf(tp), arrayOf(proj), false); val w = WeatherUtils.wrapWithCapturing(s) as g4.t_2; "${w.c.map { it.b().javaClass }} ${w.approximateCaptured}" }
        t("wrap2") { val s = g4.S_2(); (WeatherUtils.wrapWithCapturing(s) as T3.d_2).substitution === s }
        t("projFor") { val r = ForecastProvider_p(tp, E3.a_2(1, 0, false, false, null), a.s()); "${r.a()}" }
        val owner = q3.b_2(null)
        val old = t3.U_2(q3.b_2(null), null, 0, "ann", "p", a.s(), true, true, false, g4.v_2(null, listOf(g4.O_2(a.s())), false), "src")
        t("copy") { val r = WeatherUtils.copyValueParameters(arrayListOf(g4.v_2(null, listOf(g4.O_2(b.s())), false)), listOf(old), owner); r.map { "${it.name} ${it.o} ${it.i()} ${it.S0()} ${it.q} ${it.r} ${it.o()} ${it.s} ${it.type} ${it.b() === owner}" } }
        t("kotlinClass") { WeatherUtils.run { v0.o_2(0).findKotlinClass(P3.b_2("a", "B"), O3.f_2(1, 9, 0)) } }
        t("override") { val w = object : WeatherUtils() { override fun addFakeOverride(fakeOverride: q3.c_2) {}; override fun conflict(fromSuper: q3.c_2, fromCurrent: q3.c_2) {} }; val m = q3.c_2(null); val o = listOf(q3.c_2(null)); w.setOverriddenDescriptors(m, o); m.overridden === o }
        t("settings null") { WeatherUtils.createSettings(1).e }
        t("throw") { WeatherUtils.throwIllegal("bad") }
        t("checkIndex") { WeatherUtils.checkIndex(0, emptyList<Any>()) }
        t("checkTo") { WeatherUtils.checkToIndex(3, 3); WeatherUtils.checkToIndex(4, 3) }
    }
    fun ForecastProvider_p(tp: q3.S_2, attr: E3.a_2, ub: g4.v_2) = app.weather.ForecastProvider.projectionFor(tp, attr, e2.i_2(), ub)
}
