/*
 * Serializable object that names the About Us destination for type-safe navigation.
 */
package pl.velvirix.feature.profile.about_us.navigation

import kotlinx.serialization.Serializable

@Serializable
data object AboutUsRoute
