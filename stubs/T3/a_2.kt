// Stand-in for Kotlin reflection's captured type.
package T3

class a_2(@JvmField val projection: g4.N_2, constructor: c_2, nullable: Boolean, @JvmField val attributes: g4.G_2) :
    g4.v_2(constructor, emptyList(), nullable)
