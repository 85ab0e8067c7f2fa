// Stand-in for the Karoo system library: an emitter that records what it is sent, as the system would receive it.
package L2

import java.util.concurrent.CopyOnWriteArrayList

class a_2 : K2.b_2 {
    /** Every value received, in order. */
    val values: MutableList<Any?> = CopyOnWriteArrayList()

    @Volatile
    private var cancel: Function0<*>? = null

    override fun a(value: Any?) {
        values.add(value)
        // The system passes a field's streaming state on to whoever streams that data type.
        if (value is M2.g2_2) I2.c_2.send(M2.OnStreamState(value))
    }

    override fun b(cancel: Function0<*>) {
        this.cancel = cancel
    }

    /** Called by the host when the field stops: runs the registered cancel action once. */
    fun stop() {
        val action = cancel
        cancel = null
        action?.invoke()
    }
}
