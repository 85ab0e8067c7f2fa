// Stand-in for kotlinx.serialization's GeneratedSerializer: a real GeneratedSerializer.
package I4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
interface z_2<T> : E4.a_2<T>, GeneratedSerializer<T> {
    fun b(): Array<E4.a_2<*>>

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = b() as Array<KSerializer<*>>
}
