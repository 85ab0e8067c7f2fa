// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder.
package G4

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Unlike the library builder, this holds no per-element annotations or optional flags.
 */
class a_2(@JvmField val a: String) {
    @JvmField var b: List<Annotation> = emptyList()
    @JvmField val c: MutableList<String> = ArrayList()
    @JvmField val d: MutableList<SerialDescriptor> = ArrayList()
}
