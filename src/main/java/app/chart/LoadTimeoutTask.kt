/*
 * Returns a coroutine body that first reports a loading state, then picks a data flow, applies the
 * store's timeout to it, and hands each resulting value to a DataStateCollector. In demo mode, the
 * repository's demo flow takes the place of the stored sources.
 */
package app.chart

import android.content.Context
import L2.d_2 as RenderCallback
import app.data.DataStateCollector
import M2.L2_2 as AppSettings
import M2.T1_2 as LoadingState
import app.settings.awaitTimeout
import app.weather.util.WeatherUtils
import extension.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * 로딩 상태를 알린 뒤 데이터 Flow를 제한 시간과 함께 수집한다.
 */
internal fun loadTimeoutTask(
    callback: RenderCallback,
    settings: AppSettings,
    repository: WeatherRepository,
    context: Context,
): suspend CoroutineScope.() -> Unit = {
    // 1. 로딩 상태
    callback.onState(LoadingState(""))

    // 2. 데이터 소스 (데모 모드면 데모 데이터)
    val dataFlow: Flow<Any?> = if (settings.demoMode) {
        repository.demoFlow()
    } else {
        // combine waits until both sources have emitted once, then emits a new pair whenever
        // either one changes.
        combine(
            WeatherUtils.fetchDataTypeFlow(repository.store, repository.dataKey()),
            WeatherUtils.createDataTypeSource(repository.store, repository.dataKey()),
        ) { dataType, source -> dataType to source }
    }

    // 3. 제한 시간 적용 후 수집
    val timeout = repository.store.awaitTimeout(context)
    val dataOrTimeout = WeatherUtils.delayedFlow(MappedFlow(dataFlow, 25), timeout)

    dataOrTimeout.collect(
        DataStateCollector(repository, context, callback, settings, 1)
    )
}
