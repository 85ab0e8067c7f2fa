// Stand-in for Kotlin's AbstractMap.
package O2

abstract class e_2<K, out V> protected constructor() : AbstractMap<K, V>()
