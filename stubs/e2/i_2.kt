// Stand-in for Kotlin reflection's eraser of type parameter upper bounds.
package e2

class i_2
