/*
 * Wraps onShoppingListActionClick on the captured presenter as a () -> Unit callback. Each
 * invocation is forwarded directly to it.
 */
package pl.velvirix.ui.feature.product

import kotlin.jvm.internal.FunctionReferenceImpl

class ShoppingListActionClickRef(presenter: ProductScreenPresenter) : FunctionReferenceImpl(0, presenter, ProductScreenPresenter::class.java, "onShoppingListActionClick", "onShoppingListActionClick()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as ProductScreenPresenter).onShoppingListActionClick()
    }
}
