package app.chart

import app.callback.UpdateListener
import app.data.DataSources
import app.data.UpdateCollector
import app.sensor.SensorSources
import app.settings.awaitTimeout
import app.weather.util.WeatherUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * 센서, 실시간, 컨텍스트 데이터를 합친 Flow에 제한 시간을 적용해 수집한다.
 */
internal fun delayedSourceTask(
    config: ChartConfig,
    listener: UpdateListener,
): suspend CoroutineScope.() -> Unit = {
    val timeout = config.store.awaitTimeout(config.context)

    val sensorData = combine(
        SensorSources.sensorFlow(config.store, config.context),
        DataSources.liveUpdates(config.store, config.context),
    ) { sensor, live -> sensor to live }
    val merged = combine(
        sensorData,
        DataSources.contextUpdates(config.store, config.context),
    ) { data, extra -> data to extra }

    val timer = WeatherUtils.delayedFlow(merged, timeout)

    timer.collect(UpdateCollector(listener, 3, config))
}
