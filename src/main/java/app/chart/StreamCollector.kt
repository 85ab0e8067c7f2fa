/*
 * Opens the session's stream through Streams.provider and collects it with a kind-0 ChartFlow,
 * which adds to the session's running total and sends each new total to out.
 */
package app.chart

import kotlinx.coroutines.CoroutineScope
import L2.a_2 as StreamEmitter
import kotlin.jvm.internal.Ref

class StreamCollector(
    private val session: StreamSession,
    private val out: StreamEmitter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh reference on every invocation means the first sample after each start adds zero
        // elapsed time.
        val lastTime = Ref.ObjectRef<Long?>()
        Streams.provider.open(session.system, session.options)
            .collect(ChartFlow(lastTime, session, out, 0))
    }
}
