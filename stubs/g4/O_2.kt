// Stand-in for Kotlin reflection's type projection with a kind and a type.
package g4

class O_2(private val kind: Int, private val type: v_2) : N_2() {
    constructor(type: v_2) : this(1, type)

    override fun a() = kind

    override fun b() = type

    override fun c() = false
}
