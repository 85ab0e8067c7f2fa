package app.helpers

import app.headwind.SuspendingEventForwarder
import app.headwind.SwitchedAction
import app.sync.MonitorStarter
import app.sync.StylusInputNode
import kotlinx.coroutines.*
import kotlinx.coroutines.test.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PublicHelpersScratchTest {
    fun t(name: String, f: () -> Any?) = println("$name => " + try { f() } catch (e: Throwable) { e.printStackTrace(); "THROWS $e" })
    fun off(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun explore() = runTest {
        val ctx = RuntimeEnvironment.getApplication()
        // kind 5
        val an = q.c_2(c0.c_2(off(1f, 1f)))
        SuspendingEventForwarder(an, 5, this).emit(c0.c_2(off(2f, 5f)))
        t("k5 launch before") { c0.c_2.e((an.c() as c0.c_2).a) }
        advanceUntilIdle()
        t("k5 launch after") { c0.c_2.e((an.c() as c0.c_2).a) }
        SuspendingEventForwarder(an, 5, this).emit(c0.c_2(off(9f, 5f)))
        t("k5 snap") { c0.c_2.d((an.c() as c0.c_2).a) }
        // kind 6
        val rn = F.a_2().apply { o = K.f0_2(d0.t_2(0L)); p = K.f0_2(F.h(0f, 0f, 0f, 0.5f)); l = F.F_2(true, null) }
        val press = u.l_2(0L)
        SuspendingEventForwarder(rn, 6, this).emit(press)
        val cont = rn.r
        t("k6 press") { "${rn.s.value?.press === press} ${cont != null}" }
        SuspendingEventForwarder(rn, 6, this).emit(u.m_2(press))
        t("k6 release") { "${rn.s.value?.press}" }
        SuspendingEventForwarder(rn, 6, this).emit(u.l_2(1L))
        t("k6 again") { "${rn.r === cont}" }
        val hover = u.d_2()
        SuspendingEventForwarder(rn, 6, this).emit(hover)
        t("k6 hover") { (rn.l as F.F_2).interactions }
        // kind 7
        val yn = F.y_2()
        SuspendingEventForwarder(yn, 7, this).emit(press)
        yn.E = true
        SuspendingEventForwarder(yn, 7, this).emit(press)
        SuspendingEventForwarder(yn, 7, this).emit(hover)
        val sl = yn.B
        SuspendingEventForwarder(yn, 7, this).emit(u.e_2(hover))
        t("k7") { "${yn.F} ${yn.ripples} ${sl === yn.B} ${yn.B?.interactions}" }
        // kind 8
        val cnt = kotlin.jvm.internal.Ref.IntRef(); val node = G.A1_2()
        val p1 = u.l_2(0L); val p2 = u.l_2(1L)
        val f8 = SuspendingEventForwarder(cnt, 8, node)
        f8.emit(p1); f8.emit(p2); f8.emit(u.m_2(p1))
        t("k8 a") { "${node.y} ${cnt.element}" }
        f8.emit(u.k_2(p2))
        t("k8 b") { "${node.y} ${cnt.element}" }
        // kind 9
        val st = K.f0_2(false); val act = mutableListOf<Any?>()
        val f9 = SuspendingEventForwarder(act, 9, st)
        val h1 = u.d_2(); val h2 = u.d_2()
        f9.emit(h1); f9.emit(h2); f9.emit(u.e_2(h1))
        t("k9 a") { st.value }
        f9.emit(u.e_2(h2))
        t("k9 b") { st.value }
        // SwitchedAction
        val tab = K.k0_2(2); var closed = 0
        val close = { closed++ }
        SwitchedAction(close, 3, tab).invoke()
        t("k3 a") { "${tab.e()} $closed" }
        SwitchedAction(close, 3, tab).invoke()
        t("k3 b") { "${tab.e()} $closed" }
        val job = Job()
        val xj = object : u4.X_2, Job by job {}
        ShadowLog.clear()
        SwitchedAction(object : app.chart.PrimaryStreamType { override fun streamName() = "wind" }, 1, xj).invoke()
        t("k1") { "${job.isCancelled} ${ShadowLog.getLogsForTag("karoo-headwind").map { it.msg }}" }
        SwitchedAction(this, 4, ctx).invoke()
        advanceUntilIdle()
        t("k4") { runBlocking { app.headwind.HeadwindPreferences.fetch(ctx, app.headwind.HeadwindPreferences.settingsKey) } }
        // monitor
        val scope = p0.D_2((100L shl 32) or 100L, p0.ViewConfiguration(500L, 8f))
        var calls = 0
        val node2 = StylusInputNode { calls++; true }
        val j = launch { MonitorStarter(node2)(scope) }
        val down = p0.s_2(1, 0, off(10f, 10f), true, 3)
        val move = p0.s_2(1, 5, off(30f, 10f), true, 3)
        val move2 = p0.s_2(1, 6, off(40f, 10f), true, 3)
        val up = p0.s_2(1, 7, off(40f, 10f), false, 3)
        for (c in listOf(down, move, move2, up)) scope.events.send(p0.PointerEvent(listOf(c)))
        advanceUntilIdle()
        t("mon stylus") { "$calls ${down.b()} ${move.b()} ${move2.b()} ${up.b()}" }
        val fdown = p0.s_2(2, 10, off(10f, 10f), true, 1)
        val fmove = p0.s_2(2, 15, off(50f, 10f), true, 1)
        scope.events.send(p0.PointerEvent(listOf(fdown))); scope.events.send(p0.PointerEvent(listOf(fmove)))
        advanceUntilIdle()
        t("mon finger") { "$calls ${fmove.b()}" }
        j.cancel()
    }
}
