// Stand-in for kotlinx.coroutines' Job; a is cancel.
package u4

import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

@OptIn(InternalForInheritanceCoroutinesApi::class)
interface X_2 : Job {
    fun a(cause: CancellationException?) = cancel(cause)
}
