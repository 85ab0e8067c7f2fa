package app.sync

/**
 * What the stylus detection of [SampleSelector] reads from its node: whether the node is focused,
 * and the callback that decides whether a stylus moving past the slop is taken.
 */
class StylusInputNode(val onSlopExceeded: () -> Boolean) {
    var focused = false
}
