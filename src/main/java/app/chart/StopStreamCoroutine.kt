package app.chart

import L2.d_2
import M2.s2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * Pushes a config with the flag turned off, then suspends until cancelled.
 */
class StopStreamCoroutine(
    private val stream: d_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stream.c(s2_2(false))
        // Holds the coroutine open after the push until it is cancelled.
        awaitCancellation()
    }
}
