// Stand-in for the Karoo system library: the parameters of an event consumer, with each event's default parameters.
package M2

/** Says which events a consumer registered with these parameters receives. */
open class c0_2(private val eventType: Class<*>) {
    open fun accepts(event: Any): Boolean = eventType.isInstance(event)
}

object x1_2 : c0_2(D1_2::class.java)
object i0_2 : c0_2(j0_2::class.java)
object y2_2 : c0_2(G2_2::class.java)
object K0_2 : c0_2(L0_2::class.java)
object A0_2 : c0_2(B0_2::class.java)
object e1_2 : c0_2(f1_2::class.java)
object R0_2 : c0_2(S0_2::class.java)
object G1_2 : c0_2(Q1_2::class.java)
object p_2 : c0_2(q_2::class.java)
object g_2 : c0_2(h::class.java)
object c_2 : c0_2(d_2::class.java)

/** Receives the stream states of one data type. */
class StartStreaming(val dataTypeId: String) : c0_2(OnStreamState::class.java) {
    override fun accepts(event: Any) = event is OnStreamState && event.a.a.a == dataTypeId
}

/** The HTTP request effect: the system carries it out and answers only this consumer with a [V_2]. */
class MakeHttpRequest(
    val method: String,
    val url: String,
    val headers: Map<String, String> = emptyMap(),
    val body: ByteArray? = null,
) : c0_2(V_2::class.java) {
    override fun accepts(event: Any) = false
}
