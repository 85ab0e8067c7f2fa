// Stand-in for Kotlin's array helpers.
package O2

object k_2 {
    // toList
    @JvmStatic
    fun <T> u0(array: Array<out T>): List<T> = array.toList()

    // zip
    @JvmStatic
    fun <A, B> w0(first: Array<out A>, second: Array<out B>): List<Pair<A, B>> =
        first.zip(second) { a, b -> Pair(a, b) }
}
