// Stand-in for Kotlin reflection's class id.
package P3

data class b_2(val packageName: String, val className: String)
