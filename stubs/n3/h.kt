// Stand-in for Kotlin reflection's built-ins, here its check for Any.
package n3

object h {
    @JvmField
    val any = q3.e_2(null, 1, emptyList(), null)

    @JvmStatic
    fun x(type: g4.v_2): Boolean = type.l0().l() === any
}
