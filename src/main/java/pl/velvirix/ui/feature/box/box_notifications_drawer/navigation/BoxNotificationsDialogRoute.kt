/*
 * Serializable wrapper that carries a BoxNotificationsDrawerRoute as the single argument of the
 * dialog destination.
 */
package pl.velvirix.ui.feature.box.box_notifications_drawer.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.ui.feature.box.box_notifications_drawer.BoxNotificationsDrawerRoute

@Serializable
data class BoxNotificationsDialogRoute(
    val route: BoxNotificationsDrawerRoute,
)
