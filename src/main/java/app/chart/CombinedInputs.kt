package app.chart

import app.extension.relativeWind
import app.headwind.DiffValue
import app.headwind.HeadwindData
import app.weather.WeatherData
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin

/** Combines the settings, the current weather and the heading into the headwind; null without weather. */
class CombinedInputsTransform(arity: Int, completion: Continuation<*>?, private val kind: Int) :
    suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(settings: Any?, weather: Any?, heading: Any?): Any? {
        val current = weather as WeatherData? ?: return null
        return HeadwindData(DiffValue(relativeWind(current.windDirection, heading as Double)), current.windSpeed)
    }
}

/** Kind 3 drops nulls; kind 2 turns headwind data into the wind speed along the heading (negative for a tailwind). */
class ForwardingCollector(private val downstream: FlowCollector<*>, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val out = downstream as FlowCollector<Any?>
        if (kind == 3) {
            if (value != null) out.emit(value)
        } else {
            val data = value as HeadwindData
            val diff = (data.heading as? DiffValue)?.diff ?: 0.0
            out.emit(cos((diff + 180) * PI / 180.0) * data.windSpeed)
        }
    }
}

/**
 * Turns the latest [speed m/s, current weather, grade as a fraction, rider weight kg] (after the
 * settings) into the resistance forces of rider and bike.
 */
class ForceInputsTransform(private val kind: Int, completion: Continuation<*>?) : suspend (Array<Any?>) -> Any? {
    override suspend fun invoke(values: Array<Any?>): Any? = forces(values)

    companion object {
        private const val BIKE_MASS = 9.0
        private const val AIR_DENSITY = 1.225
        private const val DRAG_AREA = 0.4
        private const val ROLLING_COEFFICIENT = 0.005
        private const val GRAVITY = 9.81

        fun forces(values: Array<Any?>): WindForces? {
            val weather = values[2] as WeatherData
            val grade = values[3] as Double
            // In calculateForce's order: the slope, the ride speed, the wind speed, the wind's
            // direction as its angle, the mass, the air density, the rolling coefficient, the drag
            // area and gravity.
            return WindForceCalculator.calculateForce(
                sin(atan(grade)), values[1] as Double, weather.windSpeed, weather.windDirection,
                values[4] as Double + BIKE_MASS, AIR_DENSITY, ROLLING_COEFFICIENT, DRAG_AREA, GRAVITY,
            )
        }
    }
}
