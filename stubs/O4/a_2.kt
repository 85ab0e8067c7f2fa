// Stand-in for Timber's forest: the planted trees (none are planted here).
package O4

object a_2 {
    @JvmField var b: Array<b_2> = emptyArray()
}
