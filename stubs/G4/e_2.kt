// Stand-in for kotlinx.serialization's SerialDescriptor: a real SerialDescriptor with the short member names.
package G4

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(SealedSerializationApi::class)
interface e_2 : SerialDescriptor {
    fun t(): String = serialName
    fun q(): SerialKind = kind
    fun u(): Boolean = isNullable
    fun y(): Int = elementsCount
    fun r(index: Int): String = getElementName(index)
    fun v(index: Int): List<Annotation> = getElementAnnotations(index)
    fun w(index: Int): e_2 = of(getElementDescriptor(index))

    companion object {
        @JvmStatic
        fun of(descriptor: SerialDescriptor): e_2 = descriptor as? e_2 ?: DescriptorView(descriptor)
    }
}

@OptIn(SealedSerializationApi::class)
private class DescriptorView(val real: SerialDescriptor) : e_2, SerialDescriptor by real {
    override fun equals(other: Any?) = real == if (other is DescriptorView) other.real else other
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}
