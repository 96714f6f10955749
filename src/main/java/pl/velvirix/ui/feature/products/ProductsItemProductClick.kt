package pl.velvirix.ui.feature.products

import pl.velvirix.lib_composables.ProductsItem

/**
 * Forwards the tapped product together with the owning item's type.
 */
internal class ProductsItemProductClick(
    private val onClick: (ProductsItem.Product, Any?) -> Unit,
    private val item: ProductsItem,
) : Function1<ProductsItem.Product, Unit> {
    override fun invoke(it: ProductsItem.Product) {
        onClick.invoke(it, item.type)
    }
}
