package app.chart

import android.content.Context
import android.graphics.Bitmap
import L2.d_2 as RenderCallback
import M2.L2_2 as AppSettings
import M2.T1_2 as LoadingState
import app.render.ChartTarget
import app.settings.awaitTimeout
import app.weather.util.WeatherUtils
import extension.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * 로딩 상태를 알린 뒤, 제한 시간을 적용한 데이터 Flow의 각 값을 bitmap으로 렌더링한다.
 */
internal fun bitmapLoadTask(
    callback: RenderCallback,
    renderer: ChartRenderer,
    context: Context,
    flow: Flow<Any?>,
    settings: AppSettings,
    target: ChartTarget,
    bitmap: Bitmap,
): suspend CoroutineScope.() -> Unit = {
    // 1. 로딩 상태
    callback.onState(LoadingState(""))

    // 2. 제한 시간 적용 후 렌더링
    val waitedFlow = WeatherUtils.delayedFlow(
        MappedFlow(flow, 0),
        renderer.store.awaitTimeout(context),
    )

    waitedFlow.collect(
        BitmapRenderer2(
            renderer,
            context,
            callback,
            settings,
            target,
            bitmap,
        )
    )
}
