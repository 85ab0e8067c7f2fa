package app.chart

import android.widget.RemoteViews

// Readable names that the chart code gives the Karoo system's types.

val M2.L2_2.gridSize get() = a

val M2.L2_2.pixelSize get() = b

val M2.L2_2.demoMode get() = f

fun L2.d_2.sendEvent(event: M2.T1_2) = c(event)

fun L2.d_2.onState(state: Any) = c(state)

fun L2.d_2.updateRemoteViews(views: RemoteViews) = d(views)

fun L2.d_2.onResult(views: RemoteViews) = d(views)

fun K2.b_2.send(update: M2.g2_2) = a(update)

val M2.G2_2.units get() = c

val M2.G2_2.Units.distance get() = a

val M2.G2_2.Units.system get() = a
