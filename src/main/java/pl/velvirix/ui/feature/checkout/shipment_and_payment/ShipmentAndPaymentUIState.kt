/*
 * Gathers everything the shipment and payment screen shows into a single immutable value, from
 * shipments and address details to payment items, the footer and one-off messages. As a data class
 * it has value equality and copy, so a changed state is a new instance compared field by field.
 * EMPTY supplies the blank starting value with no sections filled in.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import app.footer.FooterState
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.DeliveryDateInfoItem
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.ui.feature.checkout.composables.BoxPromotionTimerHelperItem
import pl.velvirix.ui.feature.checkout.composables.FillInsuranceDataItem
import pl.velvirix.ui.feature.checkout.composables.RecipientTypeChooserItem
import pl.velvirix.ui.feature.checkout.items.GiftCardItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.DeliveryDaysItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.ShipmentItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.ShippersItem

/**
 * Only showAddNextGiftCardButton, loading and footerState are non-null, so only they hold a value
 * even in EMPTY.
 */
internal data class ShipmentAndPaymentUIState(
    val boxPromotionTimerHelper: BoxPromotionTimerHelperItem?,
    val shipments: List<ShipmentItem>?,
    val recipientTypeChooser: RecipientTypeChooserItem?,
    val companyInvoiceDetails: AddressDetailsItem?,
    val recipientsDetails: AddressDetailsItem?,
    val privateConsumerInvoiceDetails: AddressDetailsItem?,
    val deliveryDays: DeliveryDaysItem?,
    val shippers: ShippersItem?,
    val giftCardItems: List<GiftCardItem>?,
    val showAddNextGiftCardButton: Boolean,
    val paymentItems: List<Any>?,
    val additionalPaymentValue: DeferrableString?,
    val paymentAlertMessage: String?,
    val deliveryDateInfo: DeliveryDateInfoItem?,
    val loading: Boolean,

    val footerState: FooterState,

    val uiMessage: UIMessage?,
    val command: ShipmentAndPaymentViewModel.ViewEvent?,
    val fillInsuranceDataItem: FillInsuranceDataItem?,
    val paymentNoticeForTranches: String?,
) {
    companion object {
        /**
         * All nullable fields start as null and both booleans as false. Only the footer gets
         * concrete arguments: its first flag true, its second false and an empty deferrable
         * string.
         */
        val EMPTY = ShipmentAndPaymentUIState(
            boxPromotionTimerHelper = null,
            shipments = null,
            recipientTypeChooser = null,
            companyInvoiceDetails = null,
            recipientsDetails = null,
            privateConsumerInvoiceDetails = null,
            deliveryDays = null,
            shippers = null,
            giftCardItems = null,
            showAddNextGiftCardButton = false,
            paymentItems = null,
            additionalPaymentValue = null,
            paymentAlertMessage = null,
            deliveryDateInfo = null,
            loading = false,
            footerState = FooterState(true, false, emptyDeferrableString(), null, null, null, null, null),
            uiMessage = null,
            command = null,
            fillInsuranceDataItem = null,
            paymentNoticeForTranches = null,
        )
    }
}
