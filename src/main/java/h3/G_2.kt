package h3

import android.content.Context
import android.content.res.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Glance size modifiers, collectAsState, night mode and the colour blend of the temperature colours. */
object G_2 {
    /** fillMaxSize. */
    @JvmStatic
    fun Z(modifier: w1.o_2): w1.o_2 =
        modifier.d(D1.WidthModifier(H1.d_2.a)).d(D1.v_2(H1.d_2.a))

    /** fillMaxWidth. */
    @JvmStatic
    fun Y(modifier: w1.o_2): w1.o_2 =
        modifier.d(D1.WidthModifier(H1.d_2.a))

    /** collectAsState: a remembered state that takes each value the flow emits. */
    @JvmStatic
    fun <T> Q(flow: Flow<T>, initial: T, composer: K.r_2, changed: Int): K.f0_2<T> {
        composer.T(-1439883919)
        var slot = composer.I()
        if (slot === K.n_2.a) {
            slot = K.e_2.M(initial, K.Z_2.o)
            composer.c0(slot)
        }
        composer.q(false)
        @Suppress("UNCHECKED_CAST")
        val state = slot as K.f0_2<T>
        val collect: suspend CoroutineScope.() -> Unit = { flow.collect { state.value = it } }
        K.e_2.e(composer, collect, flow)
        return state
    }

    @JvmStatic
    fun k0(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /**
     * Blends two colours (Compose colour longs, ARGB in the high 32 bits) by where value lies
     * between start and end: start gives from, end gives to.
     */
    @JvmStatic
    fun h0(from: Long, to: Long, start: Double, end: Double, value: Double): Long {
        val fraction = ((value - start) / (end - start)).coerceIn(0.0, 1.0)
        val a = (from ushr 32).toInt()
        val b = (to ushr 32).toInt()
        var argb = 0
        for (shift in intArrayOf(24, 16, 8, 0)) {
            val x = (a shr shift) and 0xff
            val y = (b shr shift) and 0xff
            argb = argb or (Math.round(x + (y - x) * fraction).toInt() shl shift)
        }
        return argb.toLong() shl 32
    }
}
