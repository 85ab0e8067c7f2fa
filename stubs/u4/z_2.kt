// Stand-in for kotlinx.coroutines' job states: the waiting-children marker and unboxState.
package u4

object z_2 {
    // The state of a coroutine that waits for its children (COMPLETING_WAITING_CHILDREN).
    @JvmField
    val e: Any = z4.q_2.WAITING_CHILDREN

    // unboxState
    @JvmStatic
    fun A(state: Any?): Any? = z4.q_2.unbox(state)
}
