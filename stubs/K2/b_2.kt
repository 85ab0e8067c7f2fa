// Stand-in for the Karoo system library: the emitter interface that the system hands to an extension.
package K2

interface b_2 {
    /** Sends one value to the system. */
    fun a(value: Any?)

    /** Sets the action run when the system stops the emitter. */
    fun b(cancel: Function0<*>)
}
