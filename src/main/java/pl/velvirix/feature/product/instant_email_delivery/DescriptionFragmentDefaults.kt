/*
 * Holds fixed default values for the description screen: a product name constant, a price wrapped
 * as a DeferrableString, and a list of payment method labels.
 */
package pl.velvirix.feature.product.instant_email_delivery

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.toDeferrableString

internal object DescriptionFragmentDefaults {
    const val DEFAULT_PRODUCT_NAME = "Szamszung S69"
    /**
     * Converted once when the object initializes, so getDefaultPrice returns the same instance on
     * every call.
     */
    private val DEFAULT_PRICE = "2137 zł".toDeferrableString()
    private val DEFAULT_ELIGIBLE_PAYMENTS = listOf(
        "Płatność online",
        "Karta płatnicza online",
        "BLIK"
    )

    fun getEligiblePayments() = DEFAULT_ELIGIBLE_PAYMENTS
    fun getDefaultPrice() = DEFAULT_PRICE
}
