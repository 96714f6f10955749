/*
 * Typed route for the chat screen, with an optional pair of ints.
 */
package pl.velvirix.ui.feature.chat.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoute(
    val startFrom: Pair<Int, Int>? = null,
)
