/*
 * Singleton callback taking a ProductsItemBase argument, leaving it unused and returning Unit.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function1
import pl.velvirix.lib_composables.ProductsItemBase

internal object ConsumeModifierLambda : Function1<ProductsItemBase, Unit> {
    override fun invoke(it: ProductsItemBase) {}
}
