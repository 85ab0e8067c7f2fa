// Stand-in for Kotlin reflection's built-in types, reached from any descriptor.
package W3

import g4.v_2

class e_2 private constructor() {
    // Nullable Any, the default upper bound.
    fun n(): v_2 = v_2(n3.h.any.s().l0(), emptyList(), true)

    // The module's built-ins.
    fun j(): e_2 = this

    // The element type of an array type.
    fun f(arrayType: v_2): v_2? = arrayType.arguments.singleOrNull()?.b()

    companion object {
        private val builtIns = e_2()

        @JvmStatic
        fun j(descriptor: q3.L_2): e_2 = builtIns

        @JvmStatic
        fun e(descriptor: q3.L_2): e_2 = builtIns
    }
}
