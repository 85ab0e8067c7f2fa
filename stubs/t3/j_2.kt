// Stand-in for Kotlin reflection's type parameter descriptor of a Java declaration.
package t3

class j_2(container: q3.L_2?, variance: Int) : q3.S_2(container, variance)
