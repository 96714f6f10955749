/*
 * One notification's display data, with its read state, its category and an optional untyped tag
 * that defaults to null.
 */
package pl.velvirix.ui.feature.notifications.items

import pl.velvirix.ui.feature.notifications.NotificationCategory

data class NotificationItem(
    val title: String,
    val message: String,
    val receiveTime: Long,
    val hasBeenRead: Boolean,
    val notificationCategory: NotificationCategory,
    val tag: Any? = null
)
