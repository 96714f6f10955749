/*
 * Sealed route set for the recently drawn promotions drawer; its single case carries the box
 * rarity type to show.
 */
package pl.velvirix.ui.feature.box.recently_drawn_promotions

import pl.velvirix.lib_service.model.BoxRarityType
import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed class RecentlyDrawnPromotionsRoute : BatchEventsMarker {
    data class RecentlyDrawnPromotions(val boxRarityType: BoxRarityType) : RecentlyDrawnPromotionsRoute()
}
