// Stand-in for Compose UI's pointer input: scopes that await pointer events, changes, passes, ids and types.
package p0

import kotlinx.coroutines.channels.Channel

enum class j_2 { Initial, Main, Final }

/** A pointer change: id, uptime, position (packed offset), pressed and pointer type. */
class s_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Boolean, @JvmField val i: Int) {
    private var consumed = false

    fun b(): Boolean = consumed

    fun a() {
        consumed = true
    }
}

class PointerEvent(@JvmField val a: List<s_2>)

/** Long-press timeout (ms) and touch slop (px). */
class ViewConfiguration(private val longPressTimeout: Long, private val touchSlop: Float) {
    fun f(): Long = longPressTimeout

    fun b(): Float = touchSlop
}

/** PointerInputScope: its size (width high, height low) and the events sent to it. */
class D_2(@JvmField var F: Long, @JvmField val configuration: ViewConfiguration) {
    @JvmField
    val events = Channel<PointerEvent>(Channel.UNLIMITED)
}

/** AwaitPointerEventScope of one gesture. */
class B_2(@JvmField val n: D_2) {
    suspend fun c(pass: j_2): PointerEvent = n.events.receive()

    fun h(): ViewConfiguration = n.configuration
}

object q_2 {
    @JvmStatic
    fun e(type: Int, other: Int): Boolean = type == other
}

object r_2 {
    @JvmStatic
    fun a(id: Long, other: Long): Boolean = id == other
}
