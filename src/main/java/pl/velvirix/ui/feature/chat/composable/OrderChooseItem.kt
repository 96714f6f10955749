/*
 * Holds the data for one row of the order picker: every order field overrides the OrderData
 * interface it implements, so it can be passed wherever OrderData is expected, and it adds only
 * the selection flag.
 */
package pl.velvirix.ui.feature.chat.composable

import java.net.URL
import java.time.LocalDate
import pl.velvirix.lib_service.model.CancellationState
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.PaymentTransaction
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.OrderData

/**
 * isSelected is what ChatOrderChoose reads to show the check icon.
 */
data class OrderChooseItem(
    override val orderId: String,
    override val orderNumber: String,
    override val photo: URL?,
    override val productCount: Int?,
    override val totalPrice: Double?,
    override val date: LocalDate,
    override val statusName: DeferrableString,
    override val status: OrderData.OrderStatus?,
    override val cancellationState: CancellationState?,
    override val paymentTransaction: PaymentTransaction?,
    override val selectedPaymentMethodType: PaymentMethodType?,
    val isSelected: Boolean,
) : OrderData
