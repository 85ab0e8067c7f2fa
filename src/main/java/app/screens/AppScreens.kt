/*
 * Builds the settings screen from a table of rows. Each row reads its current value out of a
 * UserSettings, offers its fixed values in a dropdown, and writes a choice back by copying the
 * settings, which are then stored in the data store. The screen's settings state follows
 * streamSettings, so stored values show up in the dropdowns.
 */
package app.screens

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.data.UserSettings
import app.headwind.SaveSettingsLambda
import app.headwind.SwitchedAction
import app.headwind.dataStore
import app.settings.streamSettings
import app.ui.widget.ComposableCallback
import app.ui.widget.DropdownOption
import app.weather.util.WeatherUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One setting: its label, unit, the values offered, and how it is read from and written into the settings. */
private class Setting(
    val label: String,
    val unit: String,
    val values: List<Long>,
    val read: (UserSettings) -> Long,
    val write: (UserSettings, Long) -> UserSettings
)

/**
 * The table holds its values as Longs, and the two Int settings convert on the way. For example,
 * choosing 15 for the update interval writes weatherUpdateMinutes = 15 through toInt, and reading
 * it back gives 15L.
 */
private val settingRows = listOf(
    Setting("Field refresh rate", "ms", listOf(500, 1000, 2000, 5000), { it.refreshRateMillis }, { s, v -> s.copy(refreshRateMillis = v) }),
    Setting("Data timeout", "s", listOf(10, 30, 60, 120), { it.dataTimeoutSeconds }, { s, v -> s.copy(dataTimeoutSeconds = v) }),
    Setting("Round location to", "decimals", listOf(1, 2, 3), { it.roundLocationTo.toLong() }, { s, v -> s.copy(roundLocationTo = v.toInt()) }),
    Setting("Weather update interval", "min", listOf(5, 10, 15, 30, 60), { it.weatherUpdateMinutes.toLong() }, { s, v -> s.copy(weatherUpdateMinutes = v.toInt()) }),
)

/**
 * The option's id is the bare number and its name adds the unit: 500 with ms gives id 500 and name
 * 500 ms. onSelect parses the id back with toLong.
 */
private fun option(value: Long, unit: String) = DropdownOption(value.toString(), "$value $unit")

object AppScreens {
    /**
     * The settings screen: one dropdown per setting, each choice stored at once, then a button that
     * puts the defaults back and one that leaves through [onFinish].
     */
    @JvmStatic
    fun FinishScreen(onFinish: Function0<*>, composer: K.r_2, changed: Int) {
        composer.V(1587214090)
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        composer.T(1587216233)
        var settingsValue = composer.I()
        if (settingsValue === K.n_2.a) {
            // The screen starts from the default settings until collect brings in the stored ones.
            settingsValue = K.e_2.M(UserSettings(), K.Z_2.o)
            composer.c0(settingsValue)
        }
        @Suppress("UNCHECKED_CAST")
        val settings = settingsValue as K.f0_2<UserSettings>
        composer.q(false)
        // Each settings value read from the data store replaces the state, and the rows are then
        // drawn with the stored values.
        val collect: suspend CoroutineScope.() -> Unit = {
            streamSettings(I2.c_2(context), context).collect { settings.value = it }
        }
        K.e_2.e(composer, collect, Unit)
        val current = settings.value
        for (row in settingRows) {
            val value = row.read(current)
            val onSelect = object : Function1<DropdownOption, Unit> {
                override fun invoke(chosen: DropdownOption): Unit {
                    // current is the settings as of this composition, so the choice replaces only
                    // this row's field in it.
                    val updated = row.write(current, chosen.id.toLong())
                    // The write goes to the data store in a coroutine, and the dropdown shows the
                    // new value once streamSettings delivers it back.
                    composer.scope.launch { dataStore(context).a(s1.g_2(SaveSettingsLambda(updated, null), null)) }
                    return Unit
                }
            }
            WeatherUtils.Dropdown(row.label, row.values.map { option(it, row.unit) }, option(value, row.unit), onSelect, composer, 0)
        }
        button("Reset to defaults", SwitchedAction(composer.scope, 4, context), composer)
        button("Done", onFinish, composer)
        composer.s()?.d = ComposableCallback(onFinish, changed, 1)
    }

    private fun button(text: String, onClick: Any, composer: K.r_2) =
        G.N0_2.b(onClick, null, true, null, null, null, null, null, null,
            S.c_2.c(text.hashCode(), { _: Any?, c: K.r_2, _: Int -> G.v1_2.a(text, c) }, composer), composer, 0, 0)

    /**
     * The app's theme around [content]: Material's defaults, so [content] is composed as it is.
     */
    @JvmStatic
    fun AppTheme(content: S.b_2, composer: K.r_2, changed: Int) {
        composer.V(-1105346738)
        content(composer, 0)
        composer.s()?.d = ComposableCallback(content as Function<*>, changed, 3)
    }
}
