/*
 * Singleton NotificationItem callback with an empty invoke, so the item is ignored.
 */
package pl.velvirix.ui.feature.notifications

import pl.velvirix.ui.feature.notifications.items.NotificationItem

internal object NoOpItemRemove : (NotificationItem) -> Unit {
    override operator fun invoke(it: NotificationItem) {}
}
