/*
 * Holds two independent wind-force helpers: calculateForce turns one set of numbers into a
 * WindForces with four terms, or null on invalid input, and collectWindInputs builds its input
 * stream by mapping the settings, speed, grade, user profile and weather flows, combining them and
 * throttling the result by the refresh-rate flow.
 */
package app.chart

import android.content.Context
import android.util.Log
import app.config.getRefreshRate
import app.extension.CombinedFlow
import app.extension.streamCurrentWeather
import app.extension.streamUserProfile
import app.settings.streamSettings
import app.streams.streamDataFlow
import app.streams.throttle
import extension.MappedFlow
import kotlinx.coroutines.flow.Flow
import x4.X_2

object WindForceCalculator {
    private const val TAG = "karoo-headwind"

    fun calculateForce(
        rollingResistance: Double,
        headwind: Double,
        airspeed: Double,
        windAngle: Double,
        airDensity: Double,
        speed: Double,
        weight: Double,
        dragCoefficient: Double,
        frontalArea: Double
    ): WindForces? {
        // windAngle and rollingResistance may take any value; zero is accepted for headwind,
        // airspeed, dragCoefficient, speed and weight, but not for airDensity or frontalArea.
        if (airDensity <= 0.0 || headwind < 0.0 || airspeed < 0.0 || frontalArea <= 0.0 || dragCoefficient < 0.0 || speed < 0.0 || weight < 0.0) {
            Log.w(TAG, "Warning: Invalid input parameters for force calculation.")
            return null
        }

        // Compute effective relative wind speed.
        val airspeedMps = kotlin.math.cos(
            Math.toRadians(
                windAngle
            )
        ) * airspeed + headwind

        // For example, dragCoefficient 0.8 and speed 10 give 0.5 × 0.8 × 10 = 4.
        val dragFactor = 0.5 * dragCoefficient * speed

        // abs(v) × v keeps the sign of v: windAngle 60, airspeed 4 and headwind 1 give airspeedMps
        // 0.5 × 4 + 1 = 3, so with dragFactor 4 this is 3 × 12 = 36.
        val dragForce = kotlin.math.abs(airspeedMps) * (dragFactor * airspeedMps)

        // headwind is non-negative after the guard, so with dragFactor 4 and headwind 1 this is 4.
        val headwindForce = dragFactor * headwind * kotlin.math.abs(headwind)

        // Both the rolling-resistance and gravitational terms scale this shared factor.
        val weightFactor = airDensity * frontalArea
        val rollingResistanceForce = weightFactor * weight
        val gravitationalForce = weightFactor * rollingResistance

        return WindForces(headwindForce, dragForce, rollingResistanceForce, gravitationalForce)
    }


    suspend fun collectWindInputs(
        karooSystem: I2.c_2,
        context: Context
    ): MappedFlow {
        val karooLive = MappedFlow(MappedFlow(streamSettings(karooSystem, context), 2), 5)
        val speed = MappedFlow(MappedFlow(streamDataFlow(karooSystem, "TYPE_SPEED_ID"), 3), 6)
        val grade = MappedFlow(
            MappedFlow(
                MappedFlow(MappedFlow(streamDataFlow(karooSystem, "TYPE_ELEVATION_GRADE_ID"), 4), 7),
                27
            ),
            8
        )
        val profile = MappedFlow(streamUserProfile(karooSystem), 9)
        // rho is the refresh-rate flow; it only paces the throttle below and is not one of the
        // combined inputs.
        val rho = getRefreshRate(karooSystem, context)
        val gravity = MappedFlow(MappedFlow(streamCurrentWeather(karooSystem, context), 27), 10)

        // The flows are passed in this array order, with weather before grade, unlike the order
        // they are built in.
        val flows = arrayOf<Flow<*>>(karooLive, speed, gravity, grade, profile)
        val combinedFlow = X_2.j(CombinedFlow(flows, 4, ForceInputsTransform(0, null)))

        return MappedFlow(throttle(combinedFlow, rho), 11)
    }
}
