/*
 * Declares the argument-free, serializable route object that identifies the edit-profile bottom
 * sheet.
 */
package pl.velvirix.feature.profile.edit_profile.navigation

import kotlinx.serialization.Serializable

@Serializable
data object EditProfileDialogRoute
