package pl.velvirix.ui.feature.chat.photo.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable so typed navigation can carry photoUrl as a destination argument.
 */
@Serializable
data class ChatPhotoRoute(val photoUrl: String)
