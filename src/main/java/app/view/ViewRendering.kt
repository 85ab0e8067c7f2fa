package app.view

import android.content.Context
import app.config.getRefreshRate
import app.weather.util.WeatherUtils

/** Helpers of the forecast fields' views. */
object ViewRendering {
    /** How often the forecast view is redrawn, in ms: the refresh rate in the stored settings. */
    suspend fun getUpdateInterval(service: I2.c_2, context: Context): Long = getRefreshRate(service, context)

    /** Composes a view that shows only [status], or that no weather data is there. */
    fun renderEmptyView(factory: v0.o_2, context: Context, viewSettings: M2.L2_2, status: String?): v0.o_2 =
        v0.o_2.c(factory, context, S.b_2(StatusText(status ?: "No weather data", viewSettings.c), true, -1163271622))

    private class StatusText(private val text: String, private val textSize: Int) : Function2<Any?, Any?, Any?> {
        override fun invoke(composer: Any?, flags: Any?): Any? {
            val style = G1.h(C1.a_2(d0.t_2.b, d0.t_2.c), R0.m_2(n0.c_2.P(textSize * 0.6)), null, null, G1.b_2.a, 60)
            n0.c_2.g(text, with(WeatherUtils) { w1.m_2.b.applyPadding(5f) }, style, 3, composer as K.r_2, 3072, 0)
            return Unit
        }
    }
}
