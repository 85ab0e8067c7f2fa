// Stand-in for Kotlin's AbstractCollection.
package O2

abstract class a_2<out E> protected constructor() : AbstractCollection<E>()
