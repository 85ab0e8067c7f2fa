package app.chart

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * 무작위 방향값(0 ~ 360)을 5초마다 계속 생성한다.
 */
internal fun randomHeadingJob() = flow {
    while (true) {
        // Math.random() is in [0, 1), so headings never reach 360.
        emit(HeadingValue(Math.random().toFloat() * 360f, true))

        // 5초 대기
        delay(5000)
    }
}
