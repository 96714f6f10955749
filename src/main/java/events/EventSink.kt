package events

import timber.log.Timber

/**
 * Where a screen reports what the user did, such as viewing the basket. The checkout module hands
 * out [Empty], which drops every event; a plain [EventSink] writes each event to the log.
 */
open class EventSink {

    /**
     * Reports the event [name] with its [parameters].
     */
    open fun send(name: String, parameters: Map<String, Any?>) {
        Timber.d("Event %s %s", name, parameters)
    }

    /**
     * A sink that drops every event.
     */
    class Empty : EventSink() {
        override fun send(name: String, parameters: Map<String, Any?>) = Unit
    }
}
