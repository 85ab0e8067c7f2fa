// Stand-in for kotlinx.coroutines' Dispatchers; b is IO.
package u4

import kotlinx.coroutines.Dispatchers

object G_2 {
    @JvmField
    val b = B4.c_2(Dispatchers.IO)
}
