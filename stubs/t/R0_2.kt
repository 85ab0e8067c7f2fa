// Stand-in for Compose foundation's awaitFirstDown.
package t

object R0_2 {
    suspend fun b(scope: p0.B_2, requireUnconsumed: Boolean, pass: p0.j_2): p0.s_2 {
        while (true) {
            // The first pressed change is taken even if it was already down, while Compose
            // foundation waits until every change in an event has newly gone down.
            val down = scope.c(pass).a.firstOrNull { it.d && !(requireUnconsumed && it.b()) }
            if (down != null) return down
        }
    }
}
