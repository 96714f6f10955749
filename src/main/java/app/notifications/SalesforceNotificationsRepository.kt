/*
 * Base repository whose subclasses fetch and show notifications, while subscription checks,
 * subscribing, refreshing and contact lookup go straight to the given manager.
 */
package app.notifications

import pl.velvirix.lib_common.notifications.Notification

abstract class SalesforceNotificationsRepository(
    private val salesforceManager: SalesforceManager,
) {
    abstract suspend fun fetchNotifications(): List<Notification>

    abstract fun showNotifications(notifications: List<Notification>)

    suspend fun isSubscribed() = salesforceManager.isSubscribed()

    fun subscribe() {
        salesforceManager.subscribe()
    }

    fun refresh() {
        salesforceManager.refresh()
    }

    /**
     * Null when the manager holds no contact.
     */
    fun getContactId() = salesforceManager.contactId
}
