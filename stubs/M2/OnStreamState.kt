// Stand-in for the Karoo system library: the event carrying a data type's stream state.
package M2

data class OnStreamState(val a: g2_2)
