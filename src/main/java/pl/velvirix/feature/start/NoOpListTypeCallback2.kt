/*
 * Receives a product list and a ProductsType, uses neither, and returns Unit without side effects.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function2
import pl.velvirix.lib_composables.ProductsItem

internal object NoOpListTypeCallback2 : Function2<List<ProductsItem.Product>, ProductsItem.ProductsType, Unit> {
    override fun invoke(
        list: List<ProductsItem.Product>,
        userData: ProductsItem.ProductsType,
    ) {}
}
