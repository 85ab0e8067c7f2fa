// Stand-in for Kotlin reflection's substitution of type parameters by projections.
package g4

class t_2(@JvmField val b: Array<q3.S_2>, @JvmField val c: Array<N_2>, @JvmField val approximateCaptured: Boolean) : S_2()
