// Stand-in for the Karoo system library: the streaming state of a data type, holding its data point.
package M2

data class g2_2(val a: v_2)
