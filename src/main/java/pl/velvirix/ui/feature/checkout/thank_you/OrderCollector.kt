/*
 * Routes each emitted order by its payment provider: a non-null provider other than DotPay starts
 * a payment check for the view model's orderId, and any other order is forwarded as an update.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.TransactionProvider

class OrderCollector(private val model: ThankYouViewModel) : FlowCollector<Order> {
    override suspend fun emit(value: Order) {
        handleOrder(value)
    }

    private fun handleOrder(order: Order) {
        val transaction = order.paymentTransaction
        if ((transaction?.provider ?: null) != null && (
            order.paymentTransaction?.provider ?: null
        ) != TransactionProvider.DotPay) {
            model.forwardPaymentCheck(model.orderId, false)
        } else {
            // This branch covers DotPay payments and orders with no transaction or no provider.
            model.forwardOrderUpdate(order)
        }
    }
}
