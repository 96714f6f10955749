/*
 * Serializable route object that identifies the contact destination in the navigation graph.
 */
package pl.velvirix.feature.profile.contact.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ContactRoute
