// Stand-in for Kotlin reflection's numbered lambda; variant 23 gives a projection's type.
package A3

class k_2(variant: Int, @JvmField val captured: Any?) : () -> g4.v_2 {
    override fun invoke(): g4.v_2 = (captured as g4.N_2).b()
}
