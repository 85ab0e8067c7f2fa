// Stand-in for kotlinx.serialization's NullableSerializer: wraps the real nullable serializer.
package I4

import kotlinx.serialization.builtins.nullable

class N_2<T : Any>(serializer: E4.a_2<T>) : E4.a_2<T?> by E4.a_2.of(serializer.nullable)
