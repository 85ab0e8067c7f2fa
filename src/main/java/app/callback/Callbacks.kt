package app.callback

/** A graphical field's emitter, taking its states and rendered views. */
typealias RenderCallback = L2.d_2

/** Receives each combined update of a chart's sources. */
fun interface UpdateListener {
    fun onUpdate(value: Any?)
}
