// Stand-in for Timber's tree: a planted tree takes each call that the forest passes on to it.
package O4

interface b_2 {
    fun dispatch(vararg args: Any?)

    fun relay(vararg args: Any?)

    fun propagate(vararg args: Any?)
}
