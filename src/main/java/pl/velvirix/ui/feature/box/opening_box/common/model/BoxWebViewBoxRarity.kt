/*
 * Holds a box rarity as a BoxRarityType id plus a name, read and written as JSON through Moshi.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.JsonClass
import pl.velvirix.lib_service.model.BoxRarityType

@JsonClass(generateAdapter = true)
data class BoxWebViewBoxRarity(
    val id: BoxRarityType,
    val name: String
)
