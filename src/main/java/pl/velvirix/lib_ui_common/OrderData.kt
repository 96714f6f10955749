/*
 * Read-only view of one order as the UI consumes it: identifiers, status, pricing, payment and
 * date, with most details nullable when unknown.
 */
package pl.velvirix.lib_ui_common

import pl.velvirix.lib_service.model.CancellationState
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.PaymentTransaction
import java.net.URL
import java.time.LocalDate

interface OrderData {
    enum class OrderStatus {
        NEW,
        ACCEPTED,
        IN_REALIZATION,
        COMPLETED,
        SENT,
        WAITING_IN_DEPARTMENT,
        CLOSED,
        CANCELED,
        PAYMENT_FAILED,
        WAITING_IN_PICKUP_POINT,
        UNKNOWN,
    }

    val photo: URL?
    val orderNumber: String
    val paymentTransaction: PaymentTransaction?
    val statusName: DeferrableString
    val productCount: Int?
    val totalPrice: Double?
    val orderId: String
    val status: OrderStatus?
    val cancellationState: CancellationState?
    val date: LocalDate?
    val selectedPaymentMethodType: PaymentMethodType?
}
