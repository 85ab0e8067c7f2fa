// Stand-in for the Karoo system library: the user profile event (weight in kg and the preferred units).
package M2

data class G2_2(val a: Float, val c: Units) {
    /** Preferred units: distance, elevation, temperature, weight. */
    data class Units(val a: B2_2, val b: B2_2, val c: B2_2, val d: B2_2)
}
