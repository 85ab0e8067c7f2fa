/*
 * Collects the session system's updates until the coroutine is cancelled, passing each to a
 * SessionCollector built with 1 and this session.
 */
package app.chart

import kotlinx.coroutines.CoroutineScope
import sink.SessionCollector
import weather.updates

class FlowLauncher(
    private val session: StreamSession,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.system.updates().collect(SessionCollector(1, session))
    }
}
