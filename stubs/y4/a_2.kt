// Stand-in for kotlinx.coroutines' AbortFlowException; a is the collector that aborted.
package y4

import kotlinx.coroutines.CancellationException

class a_2(@JvmField val a: Any) : CancellationException("Flow was aborted, no more elements needed")
