/*
 * Read-only screen state holding the related product rows and one optional pending Event2 command;
 * empty starts with neither.
 */
package pl.velvirix.ui.feature.checkout.basket.related_products

import pl.velvirix.ui.feature.checkout.basket.related_products.composables.RelatedProductItem

data class BasketRelatedProductsUIState(
    val relatedProducts: List<RelatedProductItem>,
    val command: BasketRelatedProductsViewModel.Event2?,
) {
    companion object {
        val empty: BasketRelatedProductsUIState =
            BasketRelatedProductsUIState(
                relatedProducts = emptyList(),
                command = null
            )
    }
}
