// Stand-in for kotlinx.serialization's IntSerializer: the real one with the short names.
package I4

import kotlinx.serialization.builtins.serializer

object E {
    @JvmField val a: E4.a_2<Int> = E4.a_2.of(Int.serializer())
}
