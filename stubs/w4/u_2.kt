// Stand-in for kotlinx.coroutines' ProducerScope; it wraps the real one.
package w4

import kotlinx.coroutines.channels.ProducerScope

@Suppress("UNCHECKED_CAST")
class u_2(@JvmField val scope: ProducerScope<*>) : ProducerScope<Any?> by scope as ProducerScope<Any?>, t_2<Any?>
