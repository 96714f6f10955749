/*
 * Type-safe route object that Navigation Compose serializes to identify the chat destination.
 */
package pl.velvirix.feature.profile.contact.chat.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ContactChatRoute
