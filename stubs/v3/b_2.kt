// Stand-in for Kotlin reflection's Kotlin class read from a JVM class file.
package v3

class b_2(@JvmField val classId: P3.b_2)
