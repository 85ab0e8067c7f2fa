/*
 * A plain data class, so two Bars with equal fields compare equal.
 */
package graph

data class Bar(val value: Double, val color: Int, val label: String, val shortLabel: String)
