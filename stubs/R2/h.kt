// Stand-in for Kotlin's CoroutineContext; b is fold.
package R2

import kotlin.coroutines.CoroutineContext

interface h : CoroutineContext {
    fun <R> b(initial: R, operation: (R, CoroutineContext.Element) -> R): R = fold(initial, operation)
}
