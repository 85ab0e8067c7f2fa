// Stand-in for Kotlin's collectionSizeOrDefault.
package O2

object p_2 {
    @JvmStatic
    fun h0(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
