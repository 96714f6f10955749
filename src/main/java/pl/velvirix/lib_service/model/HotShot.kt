/*
 * Describes a time-limited promotion on one product: its current and old price, how many units are
 * in the promotion and how many are sold, an optional buy limit and installment details, the end
 * time and status flags. The generated adapter maps PascalCase JSON keys, and non-nullable
 * properties are required. The Moshi instance needs an Instant adapter registered, since Moshi has
 * none built in.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class HotShot(
    @Json(name = "Id")
    val id: String,
    @Json(name = "Product")
    val product: ProductDetails,
    @Json(name = "Price")
    val price: Double,
    @Json(name = "OldPrice")
    val oldPrice: Double,
    @Json(name = "MinPriceInfo")
    val minPriceInfo: MinPriceInfo?,
    @Json(name = "PromotionGainTextLines")
    val promotionGainTextLines: List<String>?,
    @Json(name = "PromotionGainValue")
    val promotionGainValue: Double?,
    @Json(name = "PromotionTotalCount")
    val promotionTotalCount: Int,
    @Json(name = "SaleCount")
    val saleCount: Int,
    @Json(name = "MaxBuyCount")
    val maxBuyCount: Int?,
    @Json(name = "PromotionEnd")
    val promotionEnd: Instant,
    @Json(name = "PromotionPhoto")
    val promotionPhoto: Photo?,
    @Json(name = "IsActive")
    val isActive: Boolean,
    @Json(name = "IsSuspended")
    val isSuspended: Boolean,
    @Json(name = "MinimumInstallmentValue")
    val minimumInstallmentValue: Double?,
    @Json(name = "FreeInstallment")
    val freeInstallment: Boolean
)
