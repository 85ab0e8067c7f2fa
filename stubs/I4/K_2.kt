// Stand-in for kotlinx.serialization's LongSerializer: the real one with the short names.
package I4

import kotlinx.serialization.builtins.serializer

object K_2 {
    @JvmField val a: E4.a_2<Long> = E4.a_2.of(Long.serializer())
}
