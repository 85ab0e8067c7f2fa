// Stand-in for Kotlin's DurationUnit.
package s4

typealias c_2 = kotlin.time.DurationUnit
