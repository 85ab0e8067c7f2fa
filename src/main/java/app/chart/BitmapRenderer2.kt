/*
 * Collects heading values, draws each one into a HeadingChart with the fixed settings, target and
 * bitmap, and sends the render output to the callback.
 */
package app.chart

import android.content.Context
import android.graphics.Bitmap
import L2.d_2 as RenderCallback
import M2.L2_2 as AppSettings
import app.render.ChartTarget
import kotlinx.coroutines.flow.FlowCollector

/**
 * 방향값마다 화면을 렌더링하고 그 결과를 callback으로 전달한다.
 */
internal class BitmapRenderer2(
    private val renderer: ChartRenderer,
    private val context: Context,
    private val callback: RenderCallback,
    private val settings: AppSettings,
    private val target: ChartTarget,
    private val bitmap: Bitmap,
) : FlowCollector<HeadingValue?> {
    override suspend fun emit(value: HeadingValue?) {
        val result = renderer.engine.render(context) {
            // A null heading is not filtered out; it is handed to HeadingChart as is.
            HeadingChart(settings, target, bitmap, value)
        }
        callback.onResult(result.output)
    }
}
