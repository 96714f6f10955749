/*
 * Forwards each call to onShowComparison on the presenter captured at construction, as a
 * no-argument function value.
 */
package pl.velvirix.ui.feature.product

import kotlin.jvm.internal.FunctionReferenceImpl

class ShowComparisonRef(presenter: ProductScreenPresenter) : FunctionReferenceImpl(0, presenter, ProductScreenPresenter::class.java, "onShowComparison", "onShowComparison()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as ProductScreenPresenter).onShowComparison()
    }
}
