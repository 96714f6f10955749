/*
 * Stateless singleton callback whose invocation does nothing, usable wherever a lambda is
 * required.
 */
package pl.velvirix.ui.feature.checkout.insurance.information_drawer

internal object NoOpActionP : () -> Unit {

    override fun invoke() { /* NO OP */ }

}
