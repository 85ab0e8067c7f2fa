/*
 * Implements collect for several flow operators, with kind picking the branch and first holding
 * the upstream flow or an array of flows. Kinds 1 and 2 collect through x4.X_2.g and treat a
 * non-null result as a failure to hand off or retry.
 */
package app.headwind

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow shared by several operators; [kind] selects how the upstream held in [first] is collected.
 */
class SuspendingInvoker(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Passes the string in second to a kind 0 forwarder, so the result is a flow of
            // Booleans.
            0 -> (first as Flow<Any?>).collect(SuspendingEventForwarder(collector, 0, second as String))

            1 -> {
                val error = x4.X_2.g(first as Flow<Any?>, collector)
                if (error != null) {
                    (second as suspend (FlowCollector<Any?>, Throwable) -> Unit)(collector, error)
                }
            }

            2 -> {
                var attempt = 0L
                // Collect again as long as the predicate asks for a retry
                while (true) {
                    // A null result ends collection normally; otherwise the failure goes to
                    // second, with attempt 0 for the first failure and rising only after a retry
                    // is granted.
                    val cause = x4.X_2.g(first as Flow<Any?>, collector) ?: return
                    val retry = (second as suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean)(
                        collector,
                        cause,
                        attempt,
                    )
                    if (!retry) {
                        throw cause
                    }
                    attempt++
                }
            }

            3 -> y4.c_2.a(
                x4.P_2.k,
                x4.C_2(null, second as suspend (Any?, Any?, Any?, Any?) -> Any?, 2),
                collector,
                first as Array<Flow<Any?>>,
            )

            else -> y4.c_2.a(
                x4.P_2.k,
                x4.C_2(null, second as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?, 3),
                collector,
                first as Array<Flow<Any?>>,
            )
        }
    }
}
