// Stand-in for Kotlin reflection's storage manager without locks.
package f4

class k_2 private constructor() : n_2 {
    companion object {
        @JvmField
        val e = k_2()
    }
}
