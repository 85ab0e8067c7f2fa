// Stand-in for kotlinx.serialization's Encoder and CompositeEncoder: wraps the real ones.
package K4

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

class w_2(@JvmField val encoder: Encoder?, @JvmField val composite: CompositeEncoder? = null) {
    fun a(descriptor: G4.e_2) = w_2(null, encoder!!.beginStructure(descriptor))

    /** Whether an element that holds its default value is written (Json's encodeDefaults). */
    fun B(descriptor: G4.e_2) = composite!!.shouldEncodeElementDefault(descriptor, 0)

    @Suppress("UNCHECKED_CAST")
    fun r(descriptor: G4.e_2, index: Int, serializer: E4.a_2<*>, value: Any?) =
        composite!!.encodeNullableSerializableElement(descriptor, index, serializer as SerializationStrategy<Any>, value)

    fun n(index: Int, value: Int, descriptor: G4.e_2) = composite!!.encodeIntElement(descriptor, index, value)

    fun z(descriptor: G4.e_2) = composite!!.endStructure(descriptor)
}
