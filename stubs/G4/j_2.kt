// Stand-in for kotlinx.serialization's SerialKind.ENUM.
package G4

import kotlinx.serialization.descriptors.SerialKind

object j_2 {
    @JvmField val k: SerialKind = SerialKind.ENUM
}
