// Stand-in for Compose's animateTo launch block: with nothing drawn, the animatable goes to the target at once.
package D

import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun J_2(animatable: q.c_2, target: Long, continuation: kotlin.coroutines.Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { animatable.d(c0.c_2(target)) }
