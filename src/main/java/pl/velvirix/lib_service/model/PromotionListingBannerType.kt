/*
 * Banner kinds, serialized by Moshi's built-in enum support under their constant names.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PromotionListingBannerType{
    Unknown,
    Top,
    BeforeStart,
}
