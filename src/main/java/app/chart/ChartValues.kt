package app.chart

import app.data.UserSettings as SampleOptions
import app.data.UserSettings as WindConditions
import app.headwind.DiffValue as SampleDiff
import app.headwind.DiffValue as WindDirection

/** A value that may be held back; only enabled values are shown. */
interface Gated {
    val enabled: Boolean
}

/** A heading in degrees for the heading chart. */
data class HeadingValue(val degrees: Float, override val enabled: Boolean) : Gated

/** One reading of an accumulating field: the excess of [value] over [baseline] adds [rate] per second. */
data class AccumulationSample(val value: Double, val baseline: Double, val rate: Double)

/** Resistance forces in newtons: [aero] is the air drag with the wind, [air] the drag without it. */
data class ResistanceBreakdown(val air: Double, val aero: Double, val rolling: Double, val gravity: Double)

data class WindForces(val headwind: Double, val drag: Double, val rolling: Double, val gravity: Double)

/** Wind data of the preview modes: the relative heading, the wind's direction and speed, the ride speed, the units. */
data class HeadwindViewState(
    val direction: WindDirection, val windDirection: Double, val windSpeed: Double, val conditions: WindConditions,
    val rideSpeed: Double, val imperial: Boolean, override val enabled: Boolean,
) : Gated

data class RandomSample(
    val diff: SampleDiff, val windDirection: Double, val windSpeed: Double, val options: SampleOptions,
    val windGust: Double, val rideSpeed: Double, val imperial: Boolean, override val enabled: Boolean,
) : Gated

data class WindSample(val windDirection: Double, val windSpeed: Double, val imperial: Boolean, override val enabled: Boolean) : Gated
