// Stand-in for Compose UI's graphics Canvas, backed by an Android canvas.
package androidx.compose.ui.graphics

class Canvas(val internalCanvas: android.graphics.Canvas)

val Canvas.nativeCanvas: android.graphics.Canvas
    get() = internalCanvas
