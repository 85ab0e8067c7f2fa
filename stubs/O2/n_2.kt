// Stand-in for Kotlin's collection helpers.
package O2

object n_2 {
    // singleOrNull
    @JvmStatic
    fun <T> P0(list: List<T>): T? = list.singleOrNull()

    // zip
    @JvmStatic
    fun <A, B> Z0(first: Iterable<A>, second: Iterable<B>): List<Pair<A, B>> =
        first.zip(second) { a, b -> Pair(a, b) }

    // firstOrNull
    @JvmStatic
    fun <T> w0(list: List<T>): T? = list.firstOrNull()

    // getOrNull
    @JvmStatic
    fun <T> x0(index: Int, list: List<T>): T? = list.getOrNull(index)
}
