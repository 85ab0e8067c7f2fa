// Stand-in for Kotlin reflection's substitution that captures the projections of another.
package T3

class d_2(substitution: g4.S_2, approximateCaptured: Boolean) : g4.S_2()
