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

    val url: URL?
    val orderNumber: String
    val paymentTransaction: PaymentTransaction?
    val priceText: DeferrableString
    val quantity: Int?
    val totalPrice: Double?
    val code: String
    /**
     * UNKNOWN is the only value here not tied to a concrete order stage.
     */
    val status: OrderStatus
    val cancellationState: CancellationState?
    val orderDate: LocalDate?
    val paymentMethodType: PaymentMethodType
}
