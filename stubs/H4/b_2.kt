// Stand-in for kotlinx.serialization's Decoder: wraps the real decoder.
package H4

import kotlinx.serialization.encoding.Decoder

class b_2(@JvmField val real: Decoder) {
    fun u(descriptor: G4.e_2) = a_2(real.beginStructure(descriptor))
}
