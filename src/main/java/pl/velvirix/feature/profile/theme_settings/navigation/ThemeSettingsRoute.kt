/*
 * Argument-free type-safe navigation destination for the theme settings screen.
 */
package pl.velvirix.feature.profile.theme_settings.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ThemeSettingsRoute
