// Stand-in for okio's Path: wraps a real okio Path.
package M4

import okio.Path

class n_2(@JvmField val a: Path) {
    fun b(): String = a.name
}
