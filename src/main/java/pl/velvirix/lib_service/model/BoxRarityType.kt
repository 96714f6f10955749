/*
 * Lists the rarity tiers, which Moshi's built-in enum adapter matches to JSON by constant name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = false)
enum class BoxRarityType : Serializable {
    Standard,
    Unique,
    Legendary,
    Unknown
}
