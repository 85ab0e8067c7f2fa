// Stand-in for the Karoo system library: the Karoo system service (connection, event consumers, HTTP request effect).
package I2

import android.content.Context
import M2.MakeHttpRequest
import M2.OnStreamState
import M2.V_2
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class c_2(val context: Context) {
    /** Connects to the system and calls back with the connection state. */
    fun b(onConnection: (Boolean) -> Any?) {
        onConnection(true)
    }

    /** Disconnects: this client's consumers are completed and removed. */
    fun disconnect() {
        for (entry in consumers) {
            if (entry.first === this) {
                consumers.remove(entry)
                entry.second.onComplete()
            }
        }
    }

    /**
     * Registers [consumer] and returns its id. It first receives the latest event it accepts, as the
     * system holds the current state; an HTTP request is carried out and answered to it alone.
     */
    fun a(consumer: EventConsumer): String {
        consumers.add(this to consumer)
        val params = consumer.params
        if (params is MakeHttpRequest) {
            thread(name = "karoo-http") {
                val response = try {
                    request(params)
                } catch (e: Exception) {
                    consumer.onError(e.toString())
                    return@thread
                }
                consumer.onEvent(response)
            }
        } else {
            for (event in lastEvents.values) {
                if (params.accepts(event)) consumer.onEvent(event)
            }
        }
        return consumer.id
    }

    /** This client's registered consumers. */
    val registered: List<EventConsumer> get() = consumers.filter { it.first === this }.map { it.second }

    fun removeConsumer(id: String) {
        consumers.removeIf { it.second.id == id }
    }

    companion object {
        /** Names a base like `http://127.0.0.1:8080` that replaces the scheme and host of every request. */
        const val HTTP_BASE_PROPERTY = "karoo.http.base"

        // The system is one per device: every client shares its consumers and current state.
        private val consumers = CopyOnWriteArrayList<Pair<c_2, EventConsumer>>()
        private val lastEvents = ConcurrentHashMap<Any, Any>()

        /** Plays the system's part: [event] is kept as the current state and delivered to every consumer that accepts it. */
        @JvmStatic
        fun send(event: Any) {
            val key: Any = if (event is OnStreamState) event.a.a.a else if (event is M2.D1_2) M2.D1_2::class.java else event.javaClass
            lastEvents[key] = event
            for ((_, consumer) in consumers) {
                if (consumer.params.accepts(event)) consumer.onEvent(event)
            }
        }

        private fun request(params: MakeHttpRequest): V_2 {
            var url = URL(params.url)
            val base = System.getProperty(HTTP_BASE_PROPERTY)
            if (!base.isNullOrEmpty()) url = URL(base.trimEnd('/') + url.file)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.requestMethod = params.method
                for ((name, value) in params.headers) connection.setRequestProperty(name, value)
                if (params.body != null) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(params.body) }
                }
                val status = connection.responseCode
                val stream = if (status >= 400) connection.errorStream else connection.inputStream
                val body = stream?.use { it.readBytes() }?.takeIf { it.isNotEmpty() } // no content, no body
                val headers = connection.headerFields
                    .filterKeys { it != null }
                    .mapValues { it.value.joinToString(",") }
                return V_2(headers, status, body)
            } finally {
                connection.disconnect()
            }
        }
    }
}
