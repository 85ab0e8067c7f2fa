// Stand-in for Kotlin reflection's type utilities.
package g4

object X_2 {
    // The star projection of a parameter: out, bounded by nullable Any.
    @JvmStatic
    fun k(parameter: q3.S_2, attr: E3.a_2): N_2 = object : N_2() {
        override fun a() = 3

        override fun b() = W3.e_2.e(parameter).n()

        override fun c() = true
    }
}
