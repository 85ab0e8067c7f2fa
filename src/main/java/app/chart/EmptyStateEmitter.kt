package app.chart

import M2.s2_2
import kotlinx.coroutines.awaitCancellation

/**
 * Sends an [s2_2] state to the emitter and then suspends without returning.
 */
internal class EmptyStateEmitter(
    private val loadingState: L2.d_2,
) {
    /**
     * Declared Nothing, so the call never returns to its caller.
     */
    suspend fun emit(): Nothing {
        loadingState.c(s2_2(false))
        awaitCancellation() // Suspends without returning
        // Needed because a Nothing function may not end normally.
        throw NoWhenBranchMatchedException() // Unreachable fallback
    }
}
