// Stand-in for the Karoo system library: a custom stream state (a message) shown by a graphical field.
package M2

data class T1_2(val a: String)
