/*
 * Holds the list items, an optional message and a loading flag for one screen state, with a single
 * shared empty value returned by empty().
 */
package pl.velvirix.feature.product.availability.soon_description

import pl.velvirix.lib_ui_common.UIMessage

data class ProductAvailableSoonDescriptionUIState(
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val loading: Boolean
) {
    companion object Factory {
        fun empty() = EMPTY

        private val EMPTY = ProductAvailableSoonDescriptionUIState(
            items = listOf(),
            uiMessage = null,
            loading = false
        )
    }
}
