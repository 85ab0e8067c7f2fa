// Stand-in for Kotlin's Pair.
package N2

data class k_2<out A, out B>(@JvmField val j: A, @JvmField val k: B) : java.io.Serializable
