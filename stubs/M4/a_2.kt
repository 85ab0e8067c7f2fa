// Stand-in for okio's Buffer: wraps a real okio Buffer.
package M4

import okio.Buffer

class a_2 {
    @JvmField val a = Buffer()

    fun x(string: String): a_2 {
        a.writeUtf8(string)
        return this
    }
}
