/*
 * It carries no arguments, so this one serializable object identifies the notifications settings
 * destination.
 */
package pl.velvirix.feature.profile.notifications.navigation

import kotlinx.serialization.Serializable

@Serializable
data object NotificationsSettingsRoute
