// Stand-in for kotlinx.serialization's EnumSerializer: writes and reads an enum by its constant name.
package I4

import app.headwind.SwitchedAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

class v_2<T : Enum<T>>(serialName: String, @JvmField val a: Array<T>) : KSerializer<T> {
    override val descriptor by lazy { SwitchedAction(this, 6, serialName).invoke() as SerialDescriptor }

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeEnum(descriptor, value.ordinal)
    /**
     * An index outside the constants throws ArrayIndexOutOfBoundsException here, where the library
     * throws a SerializationException.
     */
    override fun deserialize(decoder: Decoder): T = a[decoder.decodeEnum(descriptor)]
}
