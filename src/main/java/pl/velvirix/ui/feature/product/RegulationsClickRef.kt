/*
 * Exposes onOpenRegulationsClick on the captured presenter as a no-argument callback, forwarding
 * every call to it.
 */
package pl.velvirix.ui.feature.product

import kotlin.jvm.internal.FunctionReferenceImpl

class RegulationsClickRef(presenter: ProductScreenPresenter) : FunctionReferenceImpl(0, presenter, ProductScreenPresenter::class.java, "onOpenRegulationsClick", "onOpenRegulationsClick()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as ProductScreenPresenter).onOpenRegulationsClick()
    }
}
