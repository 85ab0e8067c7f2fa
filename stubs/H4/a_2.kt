// Stand-in for kotlinx.serialization's CompositeDecoder: wraps the real one.
package H4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encoding.CompositeDecoder

@OptIn(ExperimentalSerializationApi::class)
class a_2(@JvmField val real: CompositeDecoder) {
    fun q(descriptor: G4.e_2) = real.decodeElementIndex(descriptor)

    @Suppress("UNCHECKED_CAST")
    fun d(descriptor: G4.e_2, index: Int, serializer: E4.a_2<*>, previous: Any?): Any? =
        real.decodeNullableSerializableElement(descriptor, index, serializer as DeserializationStrategy<Any?>, previous)

    fun B(descriptor: G4.e_2, index: Int) = real.decodeIntElement(descriptor, index)

    fun v(descriptor: G4.e_2) = real.endStructure(descriptor)
}
