/*
 * Immutable UI state made of an untyped item list, an optional message and a loading flag;
 * getEmpty() returns one shared instance with no items, no message and loading false.
 */
package pl.velvirix.feature.product.shipment

import pl.velvirix.lib_ui_common.UIMessage

data class ProductShipmentsUIState(
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val loading: Boolean,
) {
    companion object {
        private val EMPTY = ProductShipmentsUIState(
            items = emptyList(),
            uiMessage = null,
            loading = false,
        )

        fun getEmpty() = EMPTY
    }
}
