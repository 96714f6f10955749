/*
 * Pairs one BoxRarity with its list of BoxLastRolledItem. The rarity and itemList getters just
 * return those two constructor values under other names.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxLastRolledItemsByRarity(
    @Json(name = "BoxRarity")
    val boxRarity: BoxRarity,
    @Json(name = "LastRolledItems")
    val lastRolledItems: List<BoxLastRolledItem>,
) {
    val rarity: BoxRarity
        get() = boxRarity

    val itemList: List<BoxLastRolledItem>
        get() = lastRolledItems
}
