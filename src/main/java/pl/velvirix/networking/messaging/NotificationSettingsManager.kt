/*
 * Translates between a list of Notification categories and stored settings. fetchNotifications
 * reads four stored flags and the inherited subscription state into a list, and showNotifications
 * writes a list back into those flags and then either subscribes or refreshes.
 */
package pl.velvirix.networking.messaging

import pl.velvirix.lib_common.notifications.Notification
import pl.velvirix.lib_repository.NotificationSettings
import app.notifications.SalesforceManager
import app.notifications.SalesforceNotificationsRepository

class NotificationSettingsManagerPreOreoImpl(
    salesforceManager: SalesforceManager,
    private val notificationSettingsRepository: NotificationSettings
) : SalesforceNotificationsRepository(salesforceManager) {

    /**
     * The list order is fixed: GENERAL, SALESFORCE, HOTSHOT, ORDERS, BOX. For example, with only
     * push and badge enabled and no subscription, the result is [HOTSHOT, ORDERS].
     */
    override suspend fun fetchNotifications(): List<Notification> {
        val notifications = ArrayList<Notification>()
        if (notificationSettingsRepository.isSoundEnabled())   notifications.add(Notification.GENERAL)
        if (isSubscribed())                                    notifications.add(Notification.SALESFORCE)
        if (notificationSettingsRepository.isPushEnabled())    notifications.add(Notification.HOTSHOT)
        if (notificationSettingsRepository.isBadgeEnabled())   notifications.add(Notification.ORDERS)
        if (notificationSettingsRepository.isVibrationEnabled()) notifications.add(Notification.BOX)
        return notifications
    }

    /**
     * Any category missing from the list turns its flag off, so an empty list disables all four
     * flags and calls refresh().
     */
    override fun showNotifications(notifications: List<Notification>) {
        notificationSettingsRepository.setSoundEnabled(notifications.contains(Notification.GENERAL))
        notificationSettingsRepository.setPushEnabled(notifications.contains(Notification.HOTSHOT))
        notificationSettingsRepository.setBadgeEnabled(notifications.contains(Notification.ORDERS))
        notificationSettingsRepository.setVibrationEnabled(notifications.contains(Notification.BOX))
        // SALESFORCE has no stored flag; its presence chooses between the inherited subscribe()
        // and refresh().
        if (notifications.contains(Notification.SALESFORCE)) subscribe() else refresh()
    }
}
