package app.chart

import L2.d_2
import M2.s2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * Pushes a config with the flag turned off, then suspends until cancelled.
 */
class StopUpdatesCoroutine(
    private val dataSource: d_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dataSource.c(s2_2(false))
        // Keeps the coroutine alive after the push; only cancellation ends it.
        awaitCancellation()
    }
}
