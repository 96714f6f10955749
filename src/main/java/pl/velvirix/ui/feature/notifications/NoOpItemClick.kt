/*
 * Singleton NotificationItem callback; invoke ignores the item it receives and returns.
 */
package pl.velvirix.ui.feature.notifications

import pl.velvirix.ui.feature.notifications.items.NotificationItem

internal object NoOpItemClick : (NotificationItem) -> Unit {
    override operator fun invoke(it: NotificationItem) {}
}
