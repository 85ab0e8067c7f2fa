// Stand-in for the Karoo system library: the graphic config of a graphical field (whether the header shows).
package M2

data class s2_2(val a: Boolean)
