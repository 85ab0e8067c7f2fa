package sink

import app.chart.StreamSession
import kotlinx.coroutines.flow.FlowCollector

/** Keeps the system's latest location update in the session; kind 1 is the only kind. */
class SessionCollector(private val kind: Int, private val session: StreamSession) : FlowCollector<M2.f1_2> {
    override suspend fun emit(value: M2.f1_2) {
        session.lastUpdate = value
    }
}
