package app.chart

import app.headwind.HeadwindWidgetSettings
import app.weather.ForecastLocation
import app.headwind.HeadwindSettings

/** A forecast field: the Karoo [service] and the Glance factory its views are composed with. */
open class ForecastView(val service: I2.c_2) {
    val viewFactory = v0.o_2(8)
}

/** A forecast field that draws wind arrows from its bitmap. */
class ForecastBitmapView(service: I2.c_2) : ForecastView(service)

/** The field's view config and the units the values are shown in. */
data class ForecastSettings(val viewSettings: M2.L2_2, val imperial: Boolean, val imperialTemperature: Boolean)

/** What the forecast field shows: [config] holds the first forecast hour shown; [status] replaces a missing forecast. */
data class ForecastViewState(
    val weather: ForecastLocation?,
    val settings: ForecastSettings,
    val config: HeadwindWidgetSettings?,
    val status: String?,
)

data class ForecastBitmapViewState(
    val weather: ForecastLocation?,
    val settings: ForecastSettings,
    val config: HeadwindWidgetSettings?,
    val status: String?,
    val forecastSettings: HeadwindSettings,
)

/** The hourly forecast of a location. */
val ForecastLocation.forecasts get() = entries
