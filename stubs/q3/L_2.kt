// Stand-in for Kotlin reflection's declaration descriptor.
package q3

open class L_2(private val container: L_2?) {
    fun b(): L_2? = container
}
