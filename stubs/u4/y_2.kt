// Stand-in for kotlinx.coroutines' CoroutineScope.
package u4

import kotlinx.coroutines.CoroutineScope

interface y_2 : CoroutineScope
