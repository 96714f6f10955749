/*
 * Final basket sums; the insurance and tranche totals are null unless above zero.
 */
package pl.velvirix.ui.common.extensions

import java.math.BigDecimal

data class BasketTotalPriceData(
    val productsAndServicesTotalPrice: BigDecimal,
    val insuranceTotalPrice: BigDecimal?,
    val singleTrancheTotalPrice: BigDecimal?,
    val totalBasketPrice: BigDecimal,
    val numberOfTranches: Int?
)
