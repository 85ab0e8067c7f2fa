// Stand-in for kotlinx.serialization's Json: wraps a real Json.
package J4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

class c_2(@JvmField val json: Json) {
    @JvmField val a = Configuration(json.configuration)

    fun <T> b(serializer: E4.a_2<T>, value: T): String = json.encodeToString(serializer, value)

    fun <T> c(serializer: E4.a_2<T>, string: String): T = json.decodeFromString(serializer, string)

    @OptIn(ExperimentalSerializationApi::class)
    class Configuration(configuration: JsonConfiguration) {
        @JvmField val m = configuration.decodeEnumsCaseInsensitive
    }

    companion object {
        @JvmField val d = c_2(Json)
    }
}
