// Stand-in for Kotlin reflection's type constructor.
package g4

open class TypeConstructor(private val classifier: Any?, private val supertypes: Collection<v_2>, private val parameters: List<q3.S_2>) {
    fun l(): Any? = classifier

    fun m(): Collection<v_2> = supertypes

    fun n(): List<q3.S_2> = parameters
}
