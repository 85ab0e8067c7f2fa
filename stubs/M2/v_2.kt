// Stand-in for the Karoo system library: a data point, a data type id with its field values.
package M2

data class v_2(val a: String, val b: Map<String, Double>)
