/*
 * Stateless singleton accepting a ProductsItemBase argument and doing nothing with it.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function1
import pl.velvirix.lib_composables.ProductsItemBase

internal object ConsumeItemLambda2 : Function1<ProductsItemBase, Unit> {
    override fun invoke(it: ProductsItemBase) {}
}
