// Stand-in for Kotlin reflection's type projection.
package g4

// a(): projection kind (1 invariant, 2 in, 3 out), b(): its type, c(): whether it is a star.
abstract class N_2 {
    abstract fun a(): Int

    abstract fun b(): v_2

    abstract fun c(): Boolean
}
