// Stand-in for kotlinx.serialization's NullableSerializer: the real nullable serializer.
package I4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

class N_2<T : Any>(serializer: KSerializer<T>) : KSerializer<T?> by serializer.nullable
