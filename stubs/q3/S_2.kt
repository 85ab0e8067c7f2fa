// Stand-in for Kotlin reflection's type parameter descriptor.
package q3

// variance: 1 invariant, 2 in, 3 out.
open class S_2(container: L_2?, private val variance: Int) : L_2(container) {
    fun B(): Int = variance
}
