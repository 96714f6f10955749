/*
 * Fixed Google Pay settings: gateway, country, currency, merchant name and card payment values.
 * The version, card networks and auth methods are private and exposed only through getters. This
 * gives callers read-only List<String> views that they cannot add to.
 */
package pl.velvirix.lib_ui_common.google_pay

object GooglePayConstants {
    const val GATEWAY_NAME = "dotpay"
    const val COUNTRY_CODE = "PL"
    const val CURRENCY_CODE = "PLN"
    const val MERCHANT_NAME = "Example Merchant sp. z o.o."

    const val NO_WRAP_FLAG = 2
    const val DEFAULT_FLAGS = 0

    const val CARD_PAYMENT_METHOD = "CARD"

    private const val API_VERSION = 1

    private val ALLOWED_CARD_NETWORKS =
        listOf(
            "MASTERCARD",
            "VISA",
        )

    private val ALLOWED_AUTH_METHODS =
        listOf(
            "PAN_ONLY",
        )

    val apiVersion: Int
        get() = API_VERSION

    val allowedAuthMethods: List<String>
        get() = ALLOWED_AUTH_METHODS

    val allowedCardNetworks: List<String>
        get() = ALLOWED_CARD_NETWORKS
}
