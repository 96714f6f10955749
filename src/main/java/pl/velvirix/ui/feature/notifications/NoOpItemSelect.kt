/*
 * One shared NotificationItem callback; each call drops its item and does nothing.
 */
package pl.velvirix.ui.feature.notifications

import pl.velvirix.ui.feature.notifications.items.NotificationItem

internal object NoOpItemSelect : (NotificationItem) -> Unit {
    override operator fun invoke(it: NotificationItem) {}
}
