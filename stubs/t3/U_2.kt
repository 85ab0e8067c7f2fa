// Stand-in for Kotlin reflection's value parameter descriptor.
package t3

class U_2(
    owner: q3.b_2,
    original: U_2?,
    @JvmField val o: Int,
    private val annotations: Any?,
    @JvmField val name: String,
    type: g4.v_2,
    private val declaresDefault: Boolean,
    @JvmField val q: Boolean,
    @JvmField val r: Boolean,
    @JvmField val s: g4.v_2?,
    private val source: Any?
) : q3.L_2(owner) {
    fun i(): Any? = annotations

    /**
     * Unlike Kotlin reflection, ignores whether the owning callable is real.
     */
    fun S0(): Boolean = declaresDefault

    fun o(): Any? = source
}
