/*
 * Holds the availability screen state: loose list items, an optional UI message and a loading
 * flag, with an empty initial value.
 */
package pl.velvirix.feature.product.availability

import pl.velvirix.lib_ui_common.UIMessage

data class ProductAvailabilityUIState(
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val loading: Boolean,
) {
    companion object {
        val empty = ProductAvailabilityUIState(
            items = emptyList(),
            uiMessage = null,
            loading = false,
        )
    }
}
