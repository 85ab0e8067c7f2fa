// Stand-in for DataStore's internal state: data, read failure, final, not yet read.
package o1

sealed class a0_2

class d_2(@JvmField val b: Any?) : a0_2()

class S_2(@JvmField val b: Throwable) : a0_2()

class P_2(@JvmField val b: Throwable) : a0_2()

object c0_2 : a0_2()
