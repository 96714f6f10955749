/*
 * Serializable route whose single field is the box rarity the destination reads.
 */
package pl.velvirix.ui.feature.box.recently_drawn_promotions.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_service.model.BoxRarityType

@Serializable
data class RecentlyDrawnPromotionsRoute(
    val boxRarityType: BoxRarityType,
)
