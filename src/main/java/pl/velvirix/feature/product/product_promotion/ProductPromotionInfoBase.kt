/*
 * Models a product's promotion as a sealed type whose one subtype carries a code, a per-customer
 * limit and an end time.
 */
package pl.velvirix.feature.product.product_promotion

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed class ProductPromotionInfoBase : BatchEventsMarker {

    data class ProductPromotionInfo(
        val code: String,
        val customerLimit: Int,
        val promotionEndDate: Long
    ) : ProductPromotionInfoBase()
}
