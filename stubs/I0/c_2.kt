// Stand-in for a library settings holder that ForecastProvider fills: two options and a count.
package I0

class c_2 {
    @JvmField var a: a_2? = null
    @JvmField var b: a_2? = null
    @JvmField var c: Int = 0
}
