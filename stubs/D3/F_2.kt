// Stand-in for Kotlin reflection's Java class descriptor.
package D3

open class F_2
