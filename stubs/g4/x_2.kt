// Stand-in for Kotlin reflection's lazily computed type.
package g4

class x_2(storageManager: f4.n_2, computation: () -> v_2) : v_2(null, emptyList(), false) {
    private val type by lazy(computation)

    override val arguments get() = type.arguments
    override val nullable get() = type.nullable

    override fun l0() = type.l0()
}
