// Stand-in for kotlinx.serialization's SerialDescriptorImpl, the descriptor that buildSerialDescriptor makes.
package G4

import app.chart.MappingLambda
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder

@OptIn(SealedSerializationApi::class)
class f_2(
    override val serialName: String,
    kind: h2.f_2,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: a_2,
) : SerialDescriptor {
    override val kind: SerialKind = (kind as? k_2)?.real ?: (kind as b_2).real
    override val annotations: List<Annotation> = builder.b
    @JvmField val f: Array<String> = builder.c.toTypedArray()
    @JvmField val g: Array<SerialDescriptor> = builder.d.toTypedArray()

    override fun getElementName(index: Int) = f[index]
    override fun getElementIndex(name: String) = f.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME
    /**
     * Unlike the library, this stub gives every element no annotations and reports none as
     * optional, whatever the builder held.
     */
    override fun getElementAnnotations(index: Int) = emptyList<Annotation>()
    override fun getElementDescriptor(index: Int) = g[index]
    override fun isElementOptional(index: Int) = false
    override fun toString() = (0 until elementsCount).joinToString(", ", "$serialName(", ")") { MappingLambda(1, this).invoke(it) as String }
}
