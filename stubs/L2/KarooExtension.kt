// Stand-in for the Karoo system library: the extension service base that the Karoo system binds.
package L2

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class KarooExtension(val extension: String, version: String) : Service() {
    /** The data types this extension offers. */
    open val types: List<DataTypeImpl> get() = emptyList()

    // The stand-in system calls the extension directly, so there is no binder.
    override fun onBind(intent: Intent?): IBinder? = null
}
