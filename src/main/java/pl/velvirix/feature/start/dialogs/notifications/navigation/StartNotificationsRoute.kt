/*
 * A serializable route key with no arguments that identifies the notifications bottom sheet.
 */
package pl.velvirix.feature.start.dialogs.notifications.navigation

import kotlinx.serialization.Serializable

@Serializable
data object StartNotificationsRoute
