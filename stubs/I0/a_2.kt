// Stand-in for a library option type with two values, set on I0.c_2.
package I0

class a_2 private constructor() {
    companion object {
        @JvmField val a = a_2()
        @JvmField val b = a_2()
    }
}
