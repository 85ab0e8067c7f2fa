// Stand-in for a serial kind (kotlinx.serialization) and Glance's Row.
package h2

open class f_2 {
    companion object {
        /** Glance Row: records a row node and composes its content with the row scope. */
        @JvmStatic
        fun c(modifier: w1.o_2?, horizontalAlignment: Int, verticalAlignment: Int, content: Function3<Any?, Any?, Any?, Any?>,
              composer: K.r_2, changed: Int, defaults: Int) {
            val row = composer.start("row")
            row.props["modifier"] = modifier
            content(D1.s_2.a, composer, 0)
            composer.end()
        }
    }
}
