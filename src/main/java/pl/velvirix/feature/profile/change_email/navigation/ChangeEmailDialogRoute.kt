/*
 * This argument-free serializable object is the type-safe route key for the change-email sheet.
 */
package pl.velvirix.feature.profile.change_email.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ChangeEmailDialogRoute
