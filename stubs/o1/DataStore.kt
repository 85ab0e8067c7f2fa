// Stand-in for Jetpack DataStore<Preferences>: preferences kept as JSON in a file in the app's files folder.
package o1

import android.content.Context
import app.chart.GuardedCollector
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class DataStore(context: Context, name: String) {
    private val file = File(context.filesDir, "datastore/$name.preferences.json")
    private val format = MapSerializer(String.serializer(), String.serializer())
    private val mutex = Mutex()
    /**
     * The first access reads the file on whatever thread collects or edits, while the real
     * DataStore reads on its own IO scope.
     */
    private val state: MutableStateFlow<a0_2> by lazy { MutableStateFlow(read()) }

    /** The stored preferences, then each change. */
    fun b(): Flow<s1.b_2> = flow {
        @Suppress("UNCHECKED_CAST")
        state.collect(GuardedCollector(this as FlowCollector<Any?>, 1))
    }

    /** Runs [transform] on the stored preferences and stores what it returns. */
    suspend fun a(transform: suspend (s1.b_2) -> s1.b_2): s1.b_2 = mutex.withLock {
        val current = withContext(Dispatchers.IO) { state.value as? d_2 ?: read() }
        if (current is S_2) throw current.b
        val stored = (current as d_2).b as s1.b_2
        val updated = transform(stored)
        if (updated != stored) {
            withContext(Dispatchers.IO) {
                file.parentFile!!.mkdirs()
                // The file is overwritten in place, while the real DataStore writes a scratch file
                // and renames it over the old one.
                file.writeText(Json.encodeToString(format, updated.map))
            }
            state.value = d_2(updated.copy())
        }
        updated
    }

    private fun read(): a0_2 = try {
        d_2(s1.b_2(if (file.exists()) Json.decodeFromString(format, file.readText()).toMutableMap() else LinkedHashMap()))
    } catch (e: Exception) {
        S_2(e)
    }
}
