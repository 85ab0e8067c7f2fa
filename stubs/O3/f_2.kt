// Stand-in for Kotlin reflection's JVM metadata version.
package O3

data class f_2(val major: Int, val minor: Int, val patch: Int)
