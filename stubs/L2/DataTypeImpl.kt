// Stand-in for the Karoo system library: the base class of an extension's data type.
package L2

import android.content.Context

abstract class DataTypeImpl(val extension: String, val typeId: String) {
    val dataTypeId: String = "TYPE_EXT::$extension::$typeId"

    /** Starts the numeric stream: the data type sends stream states to [emitter]. */
    open fun b(emitter: a_2) {}

    /** Starts the graphical view: the data type sends view events and RemoteViews to [emitter]. */
    open fun c(context: Context, config: M2.L2_2, emitter: d_2) {}
}
