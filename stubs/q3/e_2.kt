// Stand-in for Kotlin reflection's class descriptor.
package q3

import g4.TypeConstructor
import g4.v_2

// kind: 1 class, 3 enum class.
open class e_2(container: L_2?, @JvmField val kind: Int, supertypes: Collection<v_2>, private val memberScope: Any?) : L_2(container) {
    private val typeConstructor = TypeConstructor(this, supertypes, emptyList())

    fun s(): v_2 = v_2(typeConstructor, emptyList(), false)

    fun d0(): Any? = memberScope
}
