// Stand-in for kotlinx.coroutines' IO scheduler; it dispatches on the real one it is given.
package B4

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class c_2(private val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext) = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
