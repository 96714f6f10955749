package pl.velvirix.ui.feature.product

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Turns onOpenContactWithUsClick on the captured presenter into a no-argument callback. Each
 * invoke calls that method on the same presenter.
 */
class ContactWithUsClickRef(presenter: ProductScreenPresenter) : FunctionReferenceImpl(0, presenter, ProductScreenPresenter::class.java, "onOpenContactWithUsClick", "onOpenContactWithUsClick()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as ProductScreenPresenter).onOpenContactWithUsClick()
    }
}
