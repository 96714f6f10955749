/*
 * Holds one immutable snapshot of the description dialog screen: its list items, a pending dialog
 * command, an optional message and a loading flag, with EMPTY as the blank starting value.
 */
package pl.velvirix.feature.product.availability.temporarily_unavailable

import pl.velvirix.lib_ui_common.UIMessage

data class ProductTemporarilyUnavailableDescriptionUIState(
    val items: List<Any>,
    val command: ProductTemporarilyUnavailableDescriptionViewModel.DialogState?,
    val uiMessage: UIMessage?,
    val loading: Boolean
) {
    companion object {
        val EMPTY =
            ProductTemporarilyUnavailableDescriptionUIState(
                items = emptyList(),
                command = null,
                uiMessage = null,
                loading = false
            )
    }
}
