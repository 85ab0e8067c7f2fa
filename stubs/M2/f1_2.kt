// Stand-in for the Karoo system library: the location event (latitude, longitude, heading in degrees if known).
package M2

data class f1_2(val a: Double, val b: Double, val c: Double?)
