/*
 * Serializable route wrapper that carries one NotificationsDialogRoutes value as its only
 * navigation argument.
 */
package pl.velvirix.ui.feature.notifications.dialogs.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.ui.feature.notifications.dialogs.NotificationsDialogRoutes

@Serializable
data class NotificationsDialogRoute(
    val route: NotificationsDialogRoutes,
)
