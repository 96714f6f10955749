/*
 * Typed route whose box and promotion ids select the content to show.
 */
package pl.velvirix.ui.feature.box.content.navigation

import kotlinx.serialization.Serializable

@Serializable
data class BoxContentRoute(
    val boxId: Int,
    val promotionId: String,
)
