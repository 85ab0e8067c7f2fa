// Stand-in for Kotlin's CoroutineContext.Key.
package R2

import kotlin.coroutines.CoroutineContext

interface g_2<E : CoroutineContext.Element> : CoroutineContext.Key<E>
