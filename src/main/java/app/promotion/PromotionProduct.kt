/*
 * Describes one product shown in a promotion, with prices as BigDecimal so amounts stay exact;
 * previousPrice and omnibusPrice may be null, and photo is an already parsed HttpUrl.
 */
package app.promotion

import java.math.BigDecimal

import okhttp3.HttpUrl

import pl.velvirix.lib_promoapi_service.model.PromotionProductPromotionType

data class PromotionProduct(
    val id: String,
    val name: String,
    val category: String,
    val photo: HttpUrl?,
    val rate: Float,
    val rateCount: Int,
    val features: List<PromoFeature>,
    val price: BigDecimal,
    val previousPrice: BigDecimal?,
    val omnibusPrice: BigDecimal?,
    val filterValues: List<Pair<Int, Int>>,
    val popularity: Int,
    val mark: String?,
    val promotionType: PromotionProductPromotionType
)
