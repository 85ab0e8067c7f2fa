// Stand-in for kotlinx.coroutines' awaitClose.
package X1

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

object v_2 {
    // awaitClose: suspends until the channel closes, then runs block. It must run on the real scope.
    @JvmStatic
    suspend fun i(scope: ProducerScope<*>, block: () -> Any?) =
        (if (scope is w4.u_2) scope.scope else scope).awaitClose { block() }
}
