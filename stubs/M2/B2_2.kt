// Stand-in for the Karoo system library: a unit system setting.
package M2

enum class B2_2 { METRIC, IMPERIAL }
