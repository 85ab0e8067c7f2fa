// Stand-in for Kotlin's EmptyCoroutineContext; j is the instance.
package R2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object i_2 : h, CoroutineContext by EmptyCoroutineContext {
    @JvmField
    val j: h = this
}
