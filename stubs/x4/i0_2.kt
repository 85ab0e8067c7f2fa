// Stand-in for kotlinx.coroutines' StateFlow; it is a real MutableStateFlow.
package x4

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class i0_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial)
