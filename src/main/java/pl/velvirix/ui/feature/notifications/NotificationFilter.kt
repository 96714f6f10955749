/*
 * Represents a notification filter: either all notifications or a single category, whose title it
 * takes from that category.
 */
package pl.velvirix.ui.feature.notifications

import androidx.annotation.StringRes
import pl.velvirix.R

sealed class NotificationFilter {
    @get:StringRes
    abstract val titleRes: Int

    object AllNotifications : NotificationFilter() {
        override val titleRes: Int
            get() = R.string.notification_category_all
    }

    /**
     * Being a data class, two filters wrapping equal categories compare equal.
     */
    data class Category(val category: NotificationCategory) : NotificationFilter() {
        override val titleRes: Int
            get() = category.titleRes
    }
}
