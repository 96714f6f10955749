/*
 * Adapts the presenter's onLoginDialogPositiveClick method into a no-argument callback.
 */
package pl.velvirix.ui.feature.product

internal class LoginPositiveReference(private val receiver: ProductScreenPresenter) : () -> Unit {
    override fun invoke() {
        receiver.onLoginDialogPositiveClick()
    }
}
