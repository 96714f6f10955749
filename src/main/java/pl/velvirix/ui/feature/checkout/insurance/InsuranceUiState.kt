/*
 * Holds one immutable screen snapshot with an optional product summary, an untyped item list, a
 * loading flag, a message and a pending event. empty is the all-null, not-loading starting value.
 */
package pl.velvirix.ui.feature.checkout.insurance

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage

data class InsuranceUiState(
    val productData: ProductData?,
    val items: List<Any>?,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: InsuranceViewModel.UiEvent?,
) {

    data class ProductData(
        val productName: String,
        val productPhotoUrl: String?,
        val productPrice: DeferrableString,
    )

    companion object {
        val empty = InsuranceUiState(
            null,
            null,
            false,
            null,
            null)
    }
}
