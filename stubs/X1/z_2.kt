// Stand-in for Glance's actionParametersOf and Compose's scroll state, vertical scroll and awaitEachGesture.
package X1

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

object z_2 {
    // actionParametersOf
    @JvmStatic
    fun b0(vararg pairs: x1.d_2): x1.f_2 = x1.f_2(*pairs)

    // rememberScrollState: the scroll position, kept in the composer's slot.
    @JvmStatic
    fun d0(composer: K.r_2): K.f0_2<*> {
        var state = composer.I()
        if (state === K.n_2.a) {
            state = K.e_2.M(0, K.Z_2.o)
            composer.c0(state)
        }
        return state as K.f0_2<*>
    }

    // verticalScroll: only recorded, as nothing is laid out.
    @JvmStatic
    fun i0(modifier: W.q_2, state: K.f0_2<*>): W.q_2 = modifier.plus("verticalScroll")

    // awaitEachGesture: runs block for one gesture after another while the scope is active.
    @JvmStatic
    suspend fun k(scope: p0.D_2, block: suspend p0.B_2.() -> Unit) {
        while (currentCoroutineContext().isActive) {
            p0.B_2(scope).block()
        }
    }
}
