/*
 * Sums taken from basket items alone, later merged with services into BasketTotalPriceData.
 */
package pl.velvirix.ui.common.extensions

import java.math.BigDecimal

internal data class BasketItemsTotalPriceData(
    val productsAndServicesPrice: BigDecimal,
    val insurancePrice: BigDecimal,
    val singleTranchePrice: BigDecimal,
    val numberOfTranches: Int?
)
