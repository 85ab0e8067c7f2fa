// Stand-in for Kotlin's exceptions for a branch that cannot be reached (no when branch, Nothing value).
package A0

class e_2(@JvmField val kind: Int) : RuntimeException()
