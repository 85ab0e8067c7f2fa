// Stand-in for Kotlin reflection's type substitution.
package g4

open class S_2
