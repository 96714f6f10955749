/*
 * A shared singleton callback that accepts a Boolean and ignores it.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

object NoOpBooleanLambda : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
