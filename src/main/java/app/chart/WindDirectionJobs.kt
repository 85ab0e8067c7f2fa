/*
 * Two suspend jobs for the wind direction field, each run with a coroutine scope: FetchJob hands
 * its emitter to StopPollingCoroutine and runs it, while UpdateJob sends one event and then
 * redraws the field through the emitter for every direction its flow gives.
 */
package app.chart

import android.content.Context
import android.graphics.BitmapFactory
import app.datatype.BaseDataType
import app.extension.streamCurrentWeather
import app.extension.streamUserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

/** Hides the wind direction field's header, then waits until cancelled. */
class FetchJob(private val emitter: L2.d_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StopPollingCoroutine(emitter).invoke(scope)
}

/** Draws the wind's direction as the arrow with its compass point, on each change of the current weather; random directions in the preview. */
class UpdateJob(
    private val emitter: L2.d_2,
    private val config: M2.L2_2,
    private val dataType: WindDirectionDataType,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        emitter.c(M2.T1_2(""))
        // Decoded once, before collecting, so every redraw reuses the same arrow bitmap.
        val bitmap = BitmapFactory.decodeResource(context.resources, app.headwind.R.drawable.arrow)
        // Throws ClassCastException unless dataType is a BaseDataType.
        val system = (dataType as BaseDataType).karooSystem
        val directions = if (config.f) flow(SimulatedDataCoroutine()).map { it.windDirection } else {
            // combine waits for a non-null weather and a profile, then recomputes on either
            // change.
            combine(streamCurrentWeather(system, context).filterNotNull(), streamUserProfile(system)) { weather, profile ->
                dataType.getValue(weather, profile)
            }
        }
        directions.collect { direction ->
            val degrees = direction!!.roundToInt()
            // Sectors are 22.5° wide: 350 gives 15.56, rounded to 16, then floorMod gives 0; -30
            // gives -1 and floorMod gives 15, so negative directions still index 0 to 15.
            val point = WindDirectionDataType.COMPASS_POINTS[Math.floorMod((direction / 22.5).roundToInt(), 16)]
            val arrow = WindArrowBlock(point, null, bitmap, degrees, config.c, false)
            emitter.d(v0.o_2.c(dataType.historyBuffer, context, S.b_2(arrow, true, -804161340)).a)
        }
    }
}
