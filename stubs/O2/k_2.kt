// Stand-in for Kotlin's array helpers.
package O2

object k_2 {
    // toList
    @JvmStatic
    fun <T> u0(array: Array<out T>): List<T> = array.toList()

    // zip
    @JvmStatic
    fun <A, B> w0(first: Array<out A>, second: Array<out B>): List<N2.k_2<A, B>> =
        first.zip(second) { a, b -> N2.k_2(a, b) }
}
