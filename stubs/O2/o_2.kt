// Stand-in for Kotlin's index overflow check.
package O2

object o_2 {
    @JvmStatic
    fun g0(): Unit = throw ArithmeticException("Index overflow has happened.")
}
