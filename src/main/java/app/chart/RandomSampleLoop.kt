/*
 * Produces an endless flow of random samples and reads the state flow only once, to decide whether
 * imperial units are used.
 */
package app.chart

import app.headwind.DiffValue as SampleDiff
import app.data.UserSettings as SampleOptions
import M2.G2_2 as SampleState
import M2.B2_2 as UnitSystem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * 랜덤 데이터 주기적 생성
 *
 * 처음 받은 상태의 단위 설정을 반영해 2초마다 랜덤한 샘플을 생성한다.
 */
internal fun randomSampleLoop(
    stateFlow: Flow<SampleState>,
) = flow {
    // first() suspends until a state arrives, and later state changes are ignored.
    val state = stateFlow.first()
    while (true) {
        val baseDegrees = (0..360).random().toDouble()
        val distance = (0..10).random()
        val diffGeoPoint = (5..10).random().toDouble()
        // Force scales a random factor from 1.0 to 4.0 by distance; for example, 25 / 10 * 4 gives
        // 10.0, and a distance of 0 gives 0.
        val force = (10..40).random().toDouble() / 10 * distance

        emit(
            RandomSample(
                SampleDiff(baseDegrees),
                baseDegrees,
                distance.toDouble(),
                SampleOptions(),
                diffGeoPoint,
                force,
                state.units.system == UnitSystem.IMPERIAL,
                true,
            )
        )
        delay(2000)
    }
}
