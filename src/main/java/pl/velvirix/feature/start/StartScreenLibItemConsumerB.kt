/*
 * Singleton callback that receives a ProductsItemBase and discards it without effect.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.ProductsItemBase

private object StartScreenLibItemConsumerB : (ProductsItemBase) -> Unit {
    override fun invoke(p1: ProductsItemBase ) {
    }
}
