/*
 * Keeps every argument of one ImageWithOverlay call so that the same call can run again later with
 * a new composer.
 */
package datatypes

import android.graphics.Bitmap
import app.weather.util.WeatherUtils

/**
 * Re-runs [WeatherUtils.ImageWithOverlay] with the resolved arguments and the same defaults mask.
 */
class ImageWithOverlayRestart(
    private val baseBitmap: Bitmap,
    private val width: Int,
    private val height: Int,
    private val overlayText: String,
    private val subtitle: String?,
    private val nightColor: Long,
    private val dayColor: Long,
    private val disableAction: Boolean,
    private val overlayOption: Boolean,
    private val changed: Int,
    private val defaults: Int
) : (K.r_2, Int) -> Unit {
    /**
     * The incoming flags are ignored. The stored changed mask, with its lowest bit set, goes
     * through K.e_2.W, and defaults passes on unchanged.
     */
    override fun invoke(composer: K.r_2, flags: Int) =
        WeatherUtils.ImageWithOverlay(baseBitmap, width, height, overlayText, subtitle, nightColor, dayColor, disableAction, overlayOption,
            composer, K.e_2.W(changed or 1), defaults)
}
