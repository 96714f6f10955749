/*
 * Stages of a promotion listing. No adapter is generated for this enum.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PromotionListingStatus {
    Unknown,
    Before,
    Progress,
    Finished,
    Inactive,
}
