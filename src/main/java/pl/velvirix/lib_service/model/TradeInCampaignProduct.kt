/*
 * Carries the fifteen values of one campaign product record between JSON and Kotlin, with each
 * property bound by @Json to a PascalCase key. Dates and URLs stay plain strings, and the amounts
 * are Doubles.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use TradeInCampaignProductJsonAdapter. The non-null
 * properties have no defaults, so their keys must be present and non-null, while header,
 * bonusValue and bonusDescription accept null.
 */
@JsonClass(generateAdapter = true)
data class TradeInCampaignProduct(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "Name")
    val name: String,
    @Json(name = "StartDate")
    val startDate: String,
    @Json(name = "EndDate")
    val endDate: String,
    @Json(name = "Header")
    val header: String?,
    @Json(name = "Paragraph")
    val paragraph: String,
    @Json(name = "DeviceEstimationValue")
    val deviceEstimationValue: Double,
    @Json(name = "DeviceEstimationDescription")
    val deviceEstimationDescription: String,
    @Json(name = "DeviceEstimationPictureUrl")
    val deviceEstimationPictureUrl: String,
    @Json(name = "BonusValue")
    val bonusValue: Double?,
    @Json(name = "BonusDescription")
    val bonusDescription: String?,
    @Json(name = "CampaignProductDescription")
    val campaignProductDescription: String,
    @Json(name = "CampaignProductPictureUrl")
    val campaignProductPictureUrl: String,
    @Json(name = "CampaignProductName")
    val campaignProductName: String,
    @Json(name = "MinimumBasePriceToActivateBonus")
    val minimumBasePriceToActivateBonus: Double
)
