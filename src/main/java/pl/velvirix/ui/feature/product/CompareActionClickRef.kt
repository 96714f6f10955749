/*
 * Passes each call through to onCompareActionClick on the captured presenter. This gives it the ()
 * -> Unit shape that click handlers take.
 */
package pl.velvirix.ui.feature.product

import kotlin.jvm.internal.FunctionReferenceImpl

class CompareActionClickRef(presenter: ProductScreenPresenter) : FunctionReferenceImpl(0, presenter, ProductScreenPresenter::class.java, "onCompareActionClick", "onCompareActionClick()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as ProductScreenPresenter).onCompareActionClick()
    }
}
