package display

import android.content.Context
import android.content.res.Configuration

fun isDarkMode(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Blends two colours (Compose colour longs, ARGB in the high 32 bits) by where value lies
 * between start and end: start gives from, end gives to.
 */
fun blendColors(from: Long, to: Long, start: Double, end: Double, value: Double): Long {
    val fraction = ((value - start) / (end - start)).coerceIn(0.0, 1.0)
    val a = (from ushr 32).toInt()
    val b = (to ushr 32).toInt()
    var argb = 0
    for (shift in intArrayOf(24, 16, 8, 0)) {
        val x = (a shr shift) and 0xff
        val y = (b shr shift) and 0xff
        argb = argb or (Math.round(x + (y - x) * fraction).toInt() shl shift)
    }
    return argb.toLong() shl 32
}
