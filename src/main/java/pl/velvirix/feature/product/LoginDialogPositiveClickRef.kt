/*
 * Forwards a no-argument click to the listener's onLoginClick callback.
 */
package pl.velvirix.feature.product

private class LoginDialogPositiveClickRef(
    private val receiver: ProductEventListener,
) : () -> Unit {
    override fun invoke() {
        receiver.onLoginClick()
    }
}
