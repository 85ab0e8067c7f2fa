// Stand-in for okio's internal path helpers.
package N4

import okio.Path.Companion.toPath

object b_2 {
    /** Reads the buffer's text as a path, normalized when asked. */
    @JvmStatic
    fun d(buffer: M4.a_2, normalize: Boolean) = M4.n_2(buffer.a.readUtf8().toPath(normalize))
}
