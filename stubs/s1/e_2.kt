// Stand-in for DataStore's Preferences.Key, for string values.
package s1

data class e_2(@JvmField val a: String)
