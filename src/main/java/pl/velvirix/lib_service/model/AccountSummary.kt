/*
 * Carries an account id, identity, basket header, last order summary, two counts and the last
 * updated purchase list, mapped to capitalized JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The two Int counts are non-null with no defaults, so the generated adapter requires both keys;
 * every other field accepts null.
 */
@JsonClass(generateAdapter = true)
data class AccountSummary(
    @Json(name = "AccountId"                ) val accountId:               String?,
    @Json(name = "Identity"                 ) val identity:                AccountIdentity?,
    @Json(name = "BasketHeader"             ) val basketHeader:            BasketHeader?,
    @Json(name = "LastOrderSummary"         ) val lastOrderSummary:        OrderSummary?,
    @Json(name = "ObservedProductsCount"    ) val observedProductsCount:   Int,
    @Json(name = "PromotionsCount"          ) val promotionsCount:         Int,
    @Json(name = "LastUpdatedPurchaseList"  ) val lastUpdatedPurchaseList: CustomerPurchaseListInfo?
)
