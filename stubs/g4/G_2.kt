// Stand-in for Kotlin reflection's type attributes.
package g4

class G_2 private constructor() {
    companion object {
        @JvmField
        val l = G_2()
    }
}
