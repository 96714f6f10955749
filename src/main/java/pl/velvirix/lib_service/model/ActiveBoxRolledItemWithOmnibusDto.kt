/*
 * Holds one rolled box item as exchanged in JSON. Every property except promotionInfo must be
 * non-null, and the @Json annotations supply the PascalCase wire names.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * Moshi finds the matching adapter by taking this class name and adding JsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ActiveBoxRolledItemWithOmnibusDto(

    @Json(name = "BoxItemRolledResourceId")
    val boxItemRolledResourceId: String,

    @Json(name = "BoxId")
    val boxId: Int,

    @Json(name = "BoxName")
    val boxName: String,

    @Json(name = "ItemId")
    val itemId: String,

    @Json(name = "ExpireDate")
    val expireDate: Instant,

    @Json(name = "PromotionInfo")
    val promotionInfo: BoxPromotionInfo?,

    @Json(name = "IsAvailableForUnloggedCustomer")
    val isAvailableForUnloggedCustomer: Boolean,
)
