// Stand-in for Glance's size modifiers and Compose's collectAsState.
package h3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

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
}
