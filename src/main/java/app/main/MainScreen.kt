package app.main

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.chart.WindPanelLambda
import app.screens.AppScreens
import app.ui.widget.ComposableCallback
import app.ui.widget.FinishHandler
import app.ui.widget.KarooEffectFactory
import app.ui.widget.RefreshLauncher
import app.weather.util.WeatherUtils

private val tabs = listOf("Settings", "Weather")

/**
 * The main screen: a row of tabs over the selected tab, the settings or the weather screen.
 * Both are given [onFinish] with the tab state as their way out.
 */
fun CloseableScreen(close: Function0<*>, composer: K.r_2, changed: Int) {
    composer.V(-1438297618)
    composer.T(-1438295466)
    var tabValue = composer.I()
    if (tabValue === K.n_2.a) {
        tabValue = K.k0_2(0)
        composer.c0(tabValue)
    }
    val tabIndex = tabValue as K.k0_2
    composer.q(false)
    composer.T(-1438292011)
    var finishValue = composer.I()
    if (finishValue === K.n_2.a) {
        finishValue = FinishHandler(close, tabIndex, 0)
        composer.c0(finishValue)
    }
    @Suppress("UNCHECKED_CAST")
    val finish = finishValue as Function0<Unit>
    composer.q(false)
    val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
    val karooSystem = composer.I() as? I2.c_2 ?: I2.c_2(context).also { composer.c0(it) }
    @Suppress("UNCHECKED_CAST")
    val refreshing = composer.I() as? K.f0_2<Boolean> ?: K.e_2.M(false, K.Z_2.o).also { composer.c0(it) } as K.f0_2<Boolean>
    K.e_2.c(Unit, KarooEffectFactory(karooSystem, 0), composer)
    // Pull to refresh: connects the Karoo system again, refreshing until it answers.
    val refresh = composer.start("refresh")
    refresh.onClick = RefreshLauncher(z4.d_2(composer.scope.coroutineContext), context, karooSystem, refreshing)
    refresh.props["refreshing"] = refreshing.value
    WindPanelLambda(tabs, 1, tabIndex).invoke(composer, 0)
    if (tabIndex.e() == 0) {
        AppScreens.FinishScreen(finish, composer, 0)
    } else {
        WeatherUtils.WeatherScreen(finish, composer, 0)
    }
    composer.end()
    composer.s()?.d = ComposableCallback(close, changed, 0)
}

/**
 * Leaves the current tab: from another tab back to the first one, from the first tab out of the app.
 */
fun onFinish(close: () -> Any?, tabIndex: K.k0_2) {
    if (tabIndex.e() != 0) {
        tabIndex.h(0)
    } else {
        close()
    }
}
