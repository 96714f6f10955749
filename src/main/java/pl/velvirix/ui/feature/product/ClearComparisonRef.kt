/*
 * Exposes onClearComparison on the captured presenter as a no-argument function value. Callers can
 * trigger it without holding the presenter.
 */
package pl.velvirix.ui.feature.product

import kotlin.jvm.internal.FunctionReferenceImpl

class ClearComparisonRef(presenter: ProductScreenPresenter) : FunctionReferenceImpl(0, presenter, ProductScreenPresenter::class.java, "onClearComparison", "onClearComparison()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as ProductScreenPresenter).onClearComparison()
    }
}
