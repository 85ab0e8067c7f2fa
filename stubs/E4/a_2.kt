// Stand-in for kotlinx.serialization's KSerializer: a real KSerializer with the short member names.
package E4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

interface a_2<T> : KSerializer<T> {
    fun a(encoder: K4.w_2, value: T)
    fun c(decoder: H4.b_2): T
    fun d(): G4.e_2

    override val descriptor: SerialDescriptor get() = d()
    override fun serialize(encoder: Encoder, value: T) = a(K4.w_2(encoder), value)
    override fun deserialize(decoder: Decoder): T = c(H4.b_2(decoder))

    companion object {
        /** Gives a real serializer, such as a built-in one, the short names. */
        @JvmStatic
        fun <T> of(real: KSerializer<T>): a_2<T> = object : a_2<T> {
            private val view = G4.e_2.of(real.descriptor)
            override val descriptor: SerialDescriptor get() = view
            override fun serialize(encoder: Encoder, value: T) = real.serialize(encoder, value)
            override fun deserialize(decoder: Decoder): T = real.deserialize(decoder)
            override fun a(encoder: K4.w_2, value: T) = real.serialize(encoder.encoder!!, value)
            override fun c(decoder: H4.b_2): T = real.deserialize(decoder.real)
            override fun d() = view
        }
    }
}
