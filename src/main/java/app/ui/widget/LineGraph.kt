/*
 * Scales points into the canvas inside an 8-pixel margin. x uses one range shared by all series; y
 * uses a separate min and span for each axis side, given to that side's YMapper.
 */
package app.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.internal.Ref

/** Draws each series as a line across the width, its values scaled to the min and max of the series on its axis. */
fun drawLineGraph(canvas: Canvas, width: Int, height: Int, series: List<LineSeries>) {
    val pad = 8f
    val xs = series.flatMap { s -> s.points().map { it.x } }
    if (xs.isEmpty()) return
    val minX = xs.min()
    // Equal x values give a span of 1 rather than 0, so the division below stays finite; if every
    // x is 3, every point lands on the left margin.
    val spanX = (xs.max() - minX).takeIf { it > 0f } ?: 1f
    val mapY = AxisSide.entries.associateWith { side ->
        val ys = series.filter { it.yAxis == side }.flatMap { s -> s.points().map { it.y } }
        val minRef = Ref.FloatRef().apply { element = ys.minOrNull() ?: 0f }
        // A side with no points gets min 0 and span 1, and a side holding one flat value gets that
        // value as its min and span 1.
        val span = ((ys.maxOrNull() ?: 0f) - minRef.element).takeIf { it > 0f } ?: 1f
        YMapper(height - pad, minRef, span, height - 2 * pad, if (side == AxisSide.RIGHT) 1 else 0)
    }
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f }
    for (s in series) {
        val mapper = mapY.getValue(s.yAxis)
        var last: Pair<Float, Float>? = null
        for (p in s.points()) {
            // minX maps to pad and the largest x to width - pad; with width 200, an x halfway
            // along the range maps to 100.
            val x = pad + (p.x - minX) / spanX * (width - 2 * pad)
            val y = mapper.invoke(p.y) as Float
            paint.color = s.colorFunc?.invoke(p.y) as Int? ?: s.color
            paint.alpha = s.alpha
            // The first point of a series only sets last, so lines join consecutive points. A
            // colorFunc, if present, colours each point by its y value.
            last?.let { canvas.drawLine(it.first, it.second, x, y, paint) }
            if (s.drawCircles) canvas.drawCircle(x, y, 6f, paint)
            last = x to y
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun LineSeries.points() = dataPoints as List<DataPoint>
