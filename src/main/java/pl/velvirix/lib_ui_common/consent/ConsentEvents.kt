/*
 * Event name constants for consent update notifications.
 */
package pl.velvirix.lib_ui_common.consent

object ConsentEvents {
    const val consentsUpdatedEvent: String = "consentsUpdated"
    const val consentsUpdatedWithWaitingEvent: String = "consentsUpdatedWithWaiting"
}
