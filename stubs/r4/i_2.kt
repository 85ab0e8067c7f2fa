// Stand-in for Kotlin's text helpers.
package r4

object i_2 {
    // isBlank
    @JvmStatic
    fun Z(text: CharSequence): Boolean = text.isBlank()
}
