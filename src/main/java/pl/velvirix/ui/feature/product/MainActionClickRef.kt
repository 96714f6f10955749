package pl.velvirix.ui.feature.product

import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.product.model.ProductMainAction

/**
 * Forwards the ProductMainAction it receives, unchanged, to onMainActionClick on the presenter
 * captured at construction. This lets a handler expecting (ProductMainAction) -> Unit reach the
 * presenter.
 */
class MainActionClickRef(presenter: ProductScreenPresenter) : FunctionReferenceImpl(1, presenter, ProductScreenPresenter::class.java, "onMainActionClick", "onMainActionClick(Lpl/velvirix/ui/feature/product/model/ProductMainAction;)V", 0), (ProductMainAction) -> Unit {
    override fun invoke(p0: ProductMainAction) {
        (this.receiver as ProductScreenPresenter).onMainActionClick(p0)
    }
}
