/*
 * A shared singleton no-argument callback whose invocation has no effect.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

object NoOpUnitLambda : Function0<Unit> {
    override fun invoke() {
    }
}
