// Stand-in for the Karoo system library: the view config of a graphical field (sizes in pixels, preview flag).
package M2

class L2_2(
    @JvmField val a: Pair<Int, Int>,
    @JvmField val b: Pair<Int, Int>,
    @JvmField val c: Int,
    @JvmField val f: Boolean,
)
