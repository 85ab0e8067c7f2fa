// Stand-in for Kotlin's CoroutineContext.Element.
package R2

import kotlin.coroutines.CoroutineContext

interface f_2 : h, CoroutineContext.Element
