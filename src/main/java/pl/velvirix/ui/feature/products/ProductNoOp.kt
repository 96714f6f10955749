/*
 * Product action handler that ignores every action it receives.
 */
package pl.velvirix.ui.feature.products

import pl.velvirix.lib_composables.ProductItemAction

internal object ProductNoOp : Function1<ProductItemAction, Unit> {
    override fun invoke(action: ProductItemAction) {
    }
}
