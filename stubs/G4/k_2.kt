// Stand-in for kotlinx.serialization's StructureKind (class and object), carrying the real kind.
package G4

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

class k_2(@JvmField val real: SerialKind) : h2.f_2() {
    companion object {
        @JvmField val k = k_2(StructureKind.CLASS)
        @JvmField val n = k_2(StructureKind.OBJECT)
    }
}
