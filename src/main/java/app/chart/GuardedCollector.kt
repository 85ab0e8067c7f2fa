/*
 * Checks or unwraps each value and forwards the result to the delegate, with the rule chosen by
 * mode, which is fixed at construction. Mode 0 passes only enabled Gated values, mode 1 unpacks an
 * o1.a0_2 value, and any other mode drops nulls.
 */
package app.chart

import kotlinx.coroutines.flow.FlowCollector

/**
 * mode에 따라 값을 검사한 뒤 delegate로 전달하는 컬렉터
 */
internal class GuardedCollector(
    private val delegate: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // 통과 조건을 만족한 값만 그대로 전달
                val gated = value as Gated
                if (gated.enabled) {
                    delegate.emit(value)
                }
            }
            1 -> {
                // A value that is not an o1.a0_2 makes this cast throw, as a non-Gated value does
                // in mode 0.
                val guarded = value as o1.a0_2
                when (guarded) {
                    is o1.d_2 -> {
                        delegate.emit(guarded.b)
                    }
                    is o1.S_2 -> {
                        // The wrapped throwable is rethrown, so collection of the flow ends with
                        // that error.
                        throw guarded.b
                    }
                    is o1.P_2, is o1.c0_2 -> {
                        throw IllegalStateException(
                            "This is a bug in DataStore. " +
                                "Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?" +
                                "component=907884&template=1466542",
                        )
                    }
                }
            }
            else -> {
                // null 값은 무시
                if (value != null) {
                    delegate.emit(value)
                }
            }
        }
    }
}
