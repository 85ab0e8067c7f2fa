// Stand-in for kotlinx.coroutines' ContextScope.
package z4

import kotlin.coroutines.CoroutineContext

class d_2(override val coroutineContext: CoroutineContext) : u4.y_2
