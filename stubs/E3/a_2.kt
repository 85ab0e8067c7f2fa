// Stand-in for Kotlin reflection's Java type attributes.
package E3

class a_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Boolean, @JvmField val d: Boolean, @JvmField val e: Set<*>?) {
    // The form whose defaults mask leaves the flexibility at its default, inflexible (b holds ordinal + 1).
    constructor(usage: Int, isRaw: Boolean, forAnnotation: Boolean, visited: Set<*>?, mask: Int) : this(usage, 1, isRaw, forAnnotation, visited)

    fun b(flexibility: Int) = a_2(a, flexibility, c, d, e)
}
