// Stand-in for DataStore's edit step: runs the project's transform on a mutable copy of the preferences.
package s1

import kotlin.coroutines.Continuation

class g_2(private val transform: Function2<*, *, *>, completion: Continuation<*>?) : suspend (b_2) -> b_2 {
    override suspend fun invoke(preferences: b_2): b_2 {
        val mutable = preferences.copy()
        @Suppress("UNCHECKED_CAST")
        (transform as suspend (b_2) -> Any?)(mutable)
        return mutable
    }
}
