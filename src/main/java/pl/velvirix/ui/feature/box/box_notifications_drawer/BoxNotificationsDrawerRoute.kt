/*
 * Declares the sealed set of routes the box notifications drawer emits; its single
 * EnableBoxNotifications route carries which drawer type asked.
 */
package pl.velvirix.ui.feature.box.box_notifications_drawer

import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.lib_ui_common.box.box_notifications_drawer.BoxNotificationsDrawerType

sealed interface BoxNotificationsDrawerRoute : BatchEventsMarker {

    data class EnableBoxNotifications(
        val boxNotificationsDrawerType: BoxNotificationsDrawerType
    ) : BoxNotificationsDrawerRoute
}
