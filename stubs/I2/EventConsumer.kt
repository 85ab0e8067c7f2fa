// Stand-in for the Karoo system library: an event consumer registered with the system service.
package I2

abstract class EventConsumer(val id: String, val params: M2.c0_2) {
    abstract fun onEvent(event: Any)

    open fun onError(message: String) {}

    open fun onComplete() {}
}
