// Stand-in for the Job that kotlinx.coroutines' launch returns; it wraps the real one.
package u4

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalForInheritanceCoroutinesApi::class, InternalCoroutinesApi::class)
class o0_2(@JvmField val job: Job) : X_2, Job by job
