// Stand-in for DataStore's (mutable) Preferences: string values under string keys.
package s1

class b_2(internal val map: MutableMap<String, String> = LinkedHashMap()) {
    fun d(key: e_2, value: String) {
        map[key.a] = value
    }

    operator fun get(key: e_2): String? = map[key.a]

    fun copy() = b_2(LinkedHashMap(map))

    override fun equals(other: Any?) = other is b_2 && other.map == map
    override fun hashCode() = map.hashCode()
    override fun toString() = map.toString()
}
