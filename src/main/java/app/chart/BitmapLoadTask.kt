package app.chart

import android.content.Context
import android.graphics.Bitmap
import app.callback.RenderCallback
import app.model.AppSettings
import app.model.LoadingState
import app.render.ChartTarget
import app.settings.awaitTimeout
import app.weather.util.WeatherUtils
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
