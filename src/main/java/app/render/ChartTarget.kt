package app.render

/** Where a chart is drawn: its text size in sp and whether the field is laid out horizontally. */
data class ChartTarget(val textSize: Int, val horizontal: Boolean)
