// Stand-in for kotlinx.coroutines' ContextScope.
package z4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class d_2(override val coroutineContext: CoroutineContext) : CoroutineScope
