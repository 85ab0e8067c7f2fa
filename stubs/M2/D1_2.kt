// Stand-in for the Karoo system library: the ride state event.
package M2

sealed class D1_2 {
    object Idle : D1_2()
    object Recording : D1_2()
    object Paused : D1_2()
}
