package app.callback

/** Receives each combined update of a chart's sources. */
fun interface UpdateListener {
    fun onUpdate(value: Any?)
}
