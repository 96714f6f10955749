/*
 * Receives a single product together with its ProductsType and ignores both arguments, doing
 * nothing when invoked.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function2
import pl.velvirix.lib_composables.ProductsItem

internal object NoOpProductTypeCallback : Function2<ProductsItem.Product, ProductsItem.ProductsType, Unit> {
    override fun invoke(
        product: ProductsItem.Product,
        userData: ProductsItem.ProductsType,
    ) {}
}
