// Stand-in for kotlinx.coroutines' combine array factory that leaves the array to combine.
package x4

object P_2 {
    @JvmField
    val k: () -> Array<Any?>? = { null }
}
