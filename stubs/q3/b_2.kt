// Stand-in for Kotlin reflection's callable descriptor.
package q3

open class b_2(container: L_2?) : L_2(container)
