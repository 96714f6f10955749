/*
 * Serializable object that acts as the type-safe key of the change-password sheet.
 */
package pl.velvirix.feature.profile.change_password.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ChangePasswordRoute
