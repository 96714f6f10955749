/*
 * Captures a list and a product item so that a click can be fired later with no arguments,
 * forwarding both to the view model's performProductClick.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_ui_common.OnList

internal class OnProductListClickAction(
    private val model: ProductsViewModel,
    private val list: OnList,
    private val item: ProductsViewModel.ProductItemTag,
) {
    suspend operator fun invoke() {
        model.performProductClick(list, item)
    }
}
