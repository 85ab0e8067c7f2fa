// Stand-in for kotlinx.coroutines' SendChannel; q is trySend.
package w4

import kotlinx.coroutines.channels.SendChannel

interface t_2<E> : SendChannel<E> {
    fun q(element: E): Any? = trySend(element)
}
