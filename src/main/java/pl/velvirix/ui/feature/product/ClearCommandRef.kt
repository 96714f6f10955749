/*
 * Forwards each invocation to clearCommand on the presenter captured at construction, exposing it
 * as a no-argument callback.
 */
package pl.velvirix.ui.feature.product

import kotlin.jvm.internal.FunctionReferenceImpl

class ClearCommandRef(presenter: ProductScreenPresenter) : FunctionReferenceImpl(0, presenter, ProductScreenPresenter::class.java, "clearCommand", "clearCommand()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as ProductScreenPresenter).clearCommand()
    }
}
