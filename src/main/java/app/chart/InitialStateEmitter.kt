package app.chart

import L2.d_2 as RenderCallback
import M2.s2_2 as InitialState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * Sends the initial state once, then suspends until cancelled and never completes normally.
 */
internal fun initialStateEmitter(callback: RenderCallback): suspend CoroutineScope.() -> Unit = {
    callback.onState(InitialState(false)) // 첫 상태 전달
    awaitCancellation() // 상태를 유지하면서 취소 신호 대기
}
