package app.sync

import p0.B_2
import p0.j_2
import p0.q_2
import p0.r_2
import p0.s_2
import t.R0_2

/**
 * Waits for a stylus or eraser press, then follows that pointer until it moves past the slop within the
 * timeout. If the node's callback accepts the movement, the pointer's remaining changes are consumed.
 */
class SampleSelector(private val config: StylusInputNode) {
    /**
     * A press that is neither stylus nor eraser ends the gesture without consuming anything.
     */
    suspend operator fun B_2.invoke() {
        val firstDown = R0_2.b(this, true, j_2.Initial)

        // Pointer types 3 and 4: stylus and eraser.
        if (!q_2.e(firstDown.i, 3) && !q_2.e(firstDown.i, 4)) {
            return
        }

        val position = firstDown.c
        // The packed size holds the width in the upper and the height in the lower 32 bits.
        val size = this.n.F
        val inBounds = c0.c_2.d(position) >= 0f && c0.c_2.d(position) < (size shr 32).toInt() &&
                c0.c_2.e(position) >= 0f && c0.c_2.e(position) < (size and 0xffffffffL).toInt()

        // Presses outside the bounds are only observed on the main pass unless the node is focused.
        val pass = if (!config.focused && !inBounds) j_2.Main else j_2.Initial

        var event = c(pass)
        var drag: s_2?
        while (true) {
            // Only unconsumed changes of the first pointer's id with d set count; if none remain,
            // detection ends.
            drag = event.a.firstOrNull { change ->
                !change.b() && r_2.a(change.a, firstDown.a) && change.d
            }
            // The gesture ends without a drag once the difference from the first press reaches the
            // limit.
            if (drag == null || drag.b - firstDown.b >= h().f()) {
                drag = null
                break
            }
            // Leaving the loop here keeps drag set, marking the slop as exceeded.
            if (c0.c_2.c(c0.c_2.g(drag.c, firstDown.c)) > h().b()) {
                break
            }
            event = c(pass)
        }

        // If the callback declines, the pointer is left unconsumed.
        if (drag == null || !config.onSlopExceeded()) {
            return
        }

        drag.a()
        // From here every change of the pointer is consumed on the initial pass until it
        // disappears.
        event = c(j_2.Initial)
        while (true) {
            val change = event.a.firstOrNull { change ->
                !change.b() && r_2.a(change.a, firstDown.a) && change.d
            } ?: return
            change.a()
            event = c(j_2.Initial)
        }
    }
}
