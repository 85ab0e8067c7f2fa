// Stand-in for okio's RealBufferedSource: wraps the real buffered source over a source.
package M4

import okio.BufferedSource
import okio.buffer

class r_2(source: okio.Source) {
    @JvmField val a: BufferedSource = source.buffer()
}
