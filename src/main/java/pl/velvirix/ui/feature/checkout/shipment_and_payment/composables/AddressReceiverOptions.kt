/*
 * Feeds Compose preview tooling a fixed sequence of fourteen AddressReceiver values so one preview
 * renders every listed receiver shape. The list has three Recipient types, six private invoices
 * and five company invoices.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.ui.feature.checkout.composables.CyberInsuranceNoticeItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem.AddressReceiver

/**
 * Because it is a private top-level class, only previews declared in this file can reference it as
 * a parameter provider.
 */
private class AddressReceiverOptions : PreviewParameterProvider<AddressReceiver> {
    /**
     * The sequence order is the order the previews appear in. The three Recipient types come
     * first. Each Private invoice Type then appears with isForGiftCard false and then true, and
     * isDifferentDataChecked is false in every case. The Company cases without a gift card are: no
     * notice, a cyber insurance notice only, and a split payment notice only. The gift card
     * Company cases are: no notice, and a split payment notice. The cyber insurance notice appears
     * only in a Company case with no gift card and no split payment notice.
     */
    override val values: Sequence<AddressReceiver> = sequenceOf(
        AddressReceiver.Recipient(AddressReceiver.Recipient.Type.Address),
        AddressReceiver.Recipient(AddressReceiver.Recipient.Type.DeliveryAddress),
        AddressReceiver.Recipient(AddressReceiver.Recipient.Type.RecipientsData),
        AddressReceiver.Invoice.Private(
            isForGiftCard = false,
            type = AddressReceiver.Invoice.Private.Type.DeliveryAddress,
            isDifferentDataChecked = false,
        ),
        AddressReceiver.Invoice.Private(
            isForGiftCard = true,
            type = AddressReceiver.Invoice.Private.Type.DeliveryAddress,
            isDifferentDataChecked = false,
        ),
        AddressReceiver.Invoice.Private(
            isForGiftCard = false,
            type = AddressReceiver.Invoice.Private.Type.Receipt,
            isDifferentDataChecked = false,
        ),
        AddressReceiver.Invoice.Private(
            isForGiftCard = true,
            type = AddressReceiver.Invoice.Private.Type.Receipt,
            isDifferentDataChecked = false,
        ),
        AddressReceiver.Invoice.Private(
            isForGiftCard = false,
            type = AddressReceiver.Invoice.Private.Type.RecipientsData,
            isDifferentDataChecked = false,
        ),
        AddressReceiver.Invoice.Private(
            isForGiftCard = true,
            type = AddressReceiver.Invoice.Private.Type.RecipientsData,
            isDifferentDataChecked = false,
        ),
        AddressReceiver.Invoice.Company(
            isForGiftCard = false,
            showSplitPaymentNotice = false,
            cyberInsuranceNoticeItem = null,
        ),
        AddressReceiver.Invoice.Company(
            isForGiftCard = false,
            showSplitPaymentNotice = false,
            cyberInsuranceNoticeItem = CyberInsuranceNoticeItem("Ochrona od cyberataku"),
        ),
        AddressReceiver.Invoice.Company(
            isForGiftCard = false,
            showSplitPaymentNotice = true,
            cyberInsuranceNoticeItem = null,
        ),
        AddressReceiver.Invoice.Company(
            isForGiftCard = true,
            showSplitPaymentNotice = false,
            cyberInsuranceNoticeItem = null,
        ),
        AddressReceiver.Invoice.Company(
            isForGiftCard = true,
            showSplitPaymentNotice = true,
            cyberInsuranceNoticeItem = null,
        ),
    )
}
