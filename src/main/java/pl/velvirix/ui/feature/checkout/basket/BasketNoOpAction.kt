/*
 * Singleton zero-argument callback whose invoke does nothing, for places that need a Function0.
 */
package pl.velvirix.ui.feature.checkout.basket

internal object BasketNoOpAction : Function0<Unit> {

    override operator fun invoke() {
    }
}
