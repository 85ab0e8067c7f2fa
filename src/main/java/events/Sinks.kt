package events

/** A numeric field's emitter. */
typealias EventSink = K2.b_2

/** A graphical field's emitter. */
typealias ViewSink = L2.d_2
