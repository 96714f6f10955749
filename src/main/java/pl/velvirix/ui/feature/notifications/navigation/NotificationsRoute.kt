/*
 * Serializable singleton used as the type-safe route for the notifications destination.
 */
package pl.velvirix.ui.feature.notifications.navigation

import kotlinx.serialization.Serializable

@Serializable
data object NotificationsRoute
