// Stand-in for Kotlin reflection's descriptor utilities, here the class-kind check.
package S3

object d_2 {
    @JvmStatic
    fun n(descriptor: Any?, kind: Int): Boolean = descriptor is q3.e_2 && descriptor.kind == kind
}
