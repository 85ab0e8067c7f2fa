// Stand-in for Kotlin reflection's captured type constructor.
package T3

class c_2(@JvmField val projection: g4.N_2) : g4.TypeConstructor(null, listOf(projection.b()), emptyList())
