/*
 * Wraps a Compose canvas as its platform canvas and keeps one shared platform canvas.
 */
package app.graphics

import android.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

val sharedCanvas = Canvas()

fun androidx.compose.ui.graphics.Canvas.toAndroidCanvas(): Canvas =
    nativeCanvas
