/*
 * Shared NotificationItem callback object whose invoke discards the item without any effect.
 */
package pl.velvirix.ui.feature.notifications

import pl.velvirix.ui.feature.notifications.items.NotificationItem

internal object NoOpItemLongClick : (NotificationItem) -> Unit {
    override operator fun invoke(it: NotificationItem) {}
}
