// Stand-in for the Karoo system library: the view emitter of a graphical data field, recording what it receives.
package L2

import android.widget.RemoteViews
import java.util.concurrent.CopyOnWriteArrayList

class d_2 {
    /** The underlying emitter: receives the view events (states, graphic configs) and holds the cancel action. */
    @JvmField
    val c = a_2()

    /** Every RemoteViews sent with [d], in order. */
    val views: MutableList<RemoteViews> = CopyOnWriteArrayList()

    val states: List<M2.T1_2> get() = c.values.filterIsInstance<M2.T1_2>()

    val graphicConfigs: List<M2.s2_2> get() = c.values.filterIsInstance<M2.s2_2>()

    /** Sends a view event (a stream state or a graphic config). */
    fun c(event: Any) {
        c.a(event)
    }

    /** Sends the field's new view. */
    fun d(view: RemoteViews) {
        views.add(view)
    }

    /** Called by the host when the field stops. */
    fun stop() {
        c.stop()
    }
}
