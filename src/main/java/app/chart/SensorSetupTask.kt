package app.chart

import android.content.Context
import L2.d_2 as RenderCallback
import app.data.DataSources
import M2.L2_2 as AppSettings
import M2.T1_2 as LoadingState
import app.sensor.SensorSources
import app.settings.awaitTimeout
import app.weather.util.WeatherUtils
import extension.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 센서 초기 설정 + 타임아웃 감시
 *
 * 로딩 상태를 알린 뒤 센서, 속도, 경사도 등의 데이터를 합쳐
 * 제한 시간을 적용해 수집한다.
 */
internal fun sensorSetupTask(
    callback: RenderCallback,
    settings: AppSettings,
    repository: SensorRepository,
    context: Context,
): suspend CoroutineScope.() -> Unit = {
    // 1. 로딩 상태
    callback.onState(LoadingState(""))

    // 2. 데이터 소스 (데모 모드면 데모 데이터)
    val dataFlow: Flow<Any?> = if (settings.demoMode) {
        // The demo flow gets only the outer timeout.
        repository.demoFlow()
    } else {
        val sensorFlow = MappedFlow(MappedFlow(SensorSources.sensorFlow(repository.store, context), 12), 15)
        val store = repository.store
        val speedFlow = MappedFlow(MappedFlow(WeatherUtils.fetchDataTypeFlow(store, "TYPE_SPEED_ID"), 13), 16)
        val gradeFlow = MappedFlow(
            MappedFlow(
                MappedFlow(MappedFlow(WeatherUtils.fetchDataTypeFlow(store, "TYPE_ELEVATION_GRADE_ID"), 14), 17),
                27,
            ),
            18,
        )
        val storedFlow = MappedFlow(DataSources.storedUpdates(store), 19)

        // In live mode the timeout is awaited twice: here for the inner delayedFlow, and again
        // below for the outer one.
        val timeoutInitial = store.awaitTimeout(context)
        val liveFlow = MappedFlow(MappedFlow(DataSources.liveUpdates(repository.store, context), 27), 20)

        // combine emits nothing until all five sources have emitted. Each list is ordered sensor,
        // speed, live, grade, stored.
        val combined = combine(sensorFlow, speedFlow, liveFlow, gradeFlow, storedFlow) { sensor, speed, live, grade, stored ->
            listOf(sensor, speed, live, grade, stored)
        }
        // distinctUntilChanged drops a list equal to the previous one; after a pause's null the same list is drawn again.
        MappedFlow(WeatherUtils.delayedFlow(combined, timeoutInitial).distinctUntilChanged(), 21)
    }

    // 3. 제한 시간 적용 후 수집
    val timeout = repository.store.awaitTimeout(context)
    WeatherUtils.delayedFlow(dataFlow, timeout).collect(
        SensorStateCollector(context, settings, callback, 1)
    )
}
