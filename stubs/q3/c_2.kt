// Stand-in for Kotlin reflection's callable member descriptor.
package q3

open class c_2(container: L_2?) : b_2(container) {
    @JvmField
    var overridden: Collection<c_2> = emptyList()

    fun O(descriptors: Collection<c_2>) {
        overridden = descriptors
    }
}
