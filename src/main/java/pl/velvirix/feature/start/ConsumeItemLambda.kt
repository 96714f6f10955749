/*
 * Singleton callback that receives a ProductsItemBase and discards it without effect.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function1
import pl.velvirix.lib_composables.ProductsItemBase

internal object ConsumeItemLambda : Function1<ProductsItemBase, Unit> {
    override fun invoke(it: ProductsItemBase) {}
}
