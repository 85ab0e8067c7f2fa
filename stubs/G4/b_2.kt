// Stand-in for kotlinx.serialization's PolymorphicKind (sealed), carrying the real kind.
package G4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class)
class b_2(@JvmField val real: SerialKind) : h2.f_2() {
    companion object {
        @JvmField val k = b_2(PolymorphicKind.SEALED)
    }
}
