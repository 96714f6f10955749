/*
 * Immutable state for the instant email delivery description screen: photo URL, name, price,
 * payment labels, an optional message and a loading flag. The shared default has no photo, an
 * empty name, price and payment list, no message, and loading off.
 */
package pl.velvirix.feature.product.instant_email_delivery

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class ProductInstantEmailDeliveryDescriptionUIState(
    val productPhotoUrl: String?,
    val productName: String,
    val productPrice: DeferrableString,
    val eligiblePayments: List<String>,
    val uiMessage: UIMessage?,
    val loading: Boolean
) {

    companion object {
        /**
         * Created once; getDefaultState returns this same instance on every call, and copies made
         * from it leave it unchanged.
         */
        private val DEFAULT_STATE = ProductInstantEmailDeliveryDescriptionUIState(
            productPhotoUrl = null,
            productName = "",
            productPrice = emptyDeferrableString(),
            eligiblePayments = listOf(),
            uiMessage = null,
            loading = false
        )

        fun getDefaultState(): ProductInstantEmailDeliveryDescriptionUIState = DEFAULT_STATE
    }
}
