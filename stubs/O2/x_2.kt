// Stand-in for Kotlin's EmptyMap; j is the instance.
package O2

object x_2 {
    @JvmField
    val j: Map<Any?, Any?> = emptyMap()
}
