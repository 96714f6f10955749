/*
 * Takes a list of products plus a ProductsType and ignores both, so calling it has no effect.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function2
import pl.velvirix.lib_composables.ProductsItem

internal object NoOpListTypeCallback : Function2<List<ProductsItem.Product>, ProductsItem.ProductsType, Unit> {
    override fun invoke(
        list: List<ProductsItem.Product>,
        userData: ProductsItem.ProductsType,
    ) {}
}
