package F2

/** A weather reading as the data types read it: [j] is its wind direction in degrees. */
abstract class c_2 {
    @JvmField
    var j: Double = 0.0
}
