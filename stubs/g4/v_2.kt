// Stand-in for Kotlin reflection's Kotlin type.
package g4

open class v_2(private val constructor: TypeConstructor?, open val arguments: List<N_2>, open val nullable: Boolean) {
    open fun l0(): TypeConstructor = constructor!!
}
