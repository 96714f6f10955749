/*
 * Click handler for a ProductsItemBase that does nothing when called.
 */
package pl.velvirix.ui.feature.products

import pl.velvirix.lib_composables.ProductsItemBase

internal object ProductsBaseNoOp : Function1<ProductsItemBase, Unit> {
    override fun invoke(it: ProductsItemBase) {
    }
}
