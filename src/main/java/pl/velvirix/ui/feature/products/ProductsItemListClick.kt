package pl.velvirix.ui.feature.products

import pl.velvirix.lib_composables.ProductsItem

/**
 * Forwards the tapped product list together with the owning item's type.
 */
internal class ProductsItemListClick(
    private val onClick: (List<ProductsItem.Product>, Any?) -> Unit,
    private val item: ProductsItem,
) : Function1<List<ProductsItem.Product>, Unit> {
    override fun invoke(it: List<ProductsItem.Product>) {
        onClick.invoke(it, item.type)
    }
}
