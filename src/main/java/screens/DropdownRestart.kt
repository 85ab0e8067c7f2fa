/*
 * Keeps one Dropdown call's arguments so that invoke can repeat the call with a new composer. The
 * incoming flags are ignored, and the stored changed mask gets its lowest bit set.
 */
package screens

import app.ui.widget.DropdownOption
import app.weather.util.WeatherUtils

/**
 * Re-runs [WeatherUtils.Dropdown] with its original arguments when its scope recomposes.
 */
class DropdownRestart(
    private val label: String?,
    private val options: List<DropdownOption>,
    private val selected: DropdownOption,
    private val onSelect: Function1<DropdownOption, Unit>,
    private val changed: Int
) : (K.r_2, Int) -> Unit {
    override fun invoke(composer: K.r_2, flags: Int) =
        WeatherUtils.Dropdown(label, options, selected, onSelect, composer, K.e_2.W(changed or 1))
}
