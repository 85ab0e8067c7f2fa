package app.sync

import p0.D_2
import X1.z_2

/**
 * Runs the stylus detection of [SampleSelector] for each gesture of the pointer input scope.
 */
class MonitorStarter(private val config: StylusInputNode) {
    suspend operator fun invoke(scope: D_2) {
        // One selector serves every gesture because it holds only the config.
        val selector = SampleSelector(config)
        z_2.k(scope) { with(selector) { invoke() } }
    }
}
