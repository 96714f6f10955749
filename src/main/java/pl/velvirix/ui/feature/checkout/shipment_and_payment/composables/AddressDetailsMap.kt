/*
 * Supplies thirteen preview inputs. Each input pairs an AddressReceiver with a Details.None, so a
 * preview that uses this provider renders once per combination. The set covers the three Recipient
 * types (Address, DeliveryAddress, RecipientsData), then a private invoice, then company invoices.
 * Each of the three Recipient types and the private invoice appears with isForGiftCard both false
 * and true, while the company invoices vary their own arguments. In every invoice pair, the
 * receiver's first constructor argument equals the isForGiftCard value of its Details, so the two
 * halves of a pair agree.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.ui.feature.checkout.composables.CyberInsuranceNoticeItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem.AddressReceiver
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem.Details

/**
 * Holds no state beyond the fixed sequence. Adding a case means adding one Pair to values, and
 * each existing pair uses the Details.None.Type that matches its receiver kind.
 */
internal class AddressDetailsMap : PreviewParameterProvider<Pair<AddressReceiver, Details>> {
    /**
     * sequenceOf builds all elements once, when the provider is created. The company block changes
     * the second boolean and the CyberInsuranceNoticeItem separately, so only one pair carries a
     * notice and its other arguments match the first company pair.
     */
    override val values: Sequence<Pair<AddressReceiver, Details>> =
        sequenceOf(
            Pair(
                AddressReceiver.Recipient(AddressReceiver.Recipient.Type.Address),
                Details.None(false, Details.None.Type.Address)
            ),
            Pair(
                AddressReceiver.Recipient(AddressReceiver.Recipient.Type.Address),
                Details.None(true, Details.None.Type.Address)
            ),
            Pair(
                AddressReceiver.Recipient(AddressReceiver.Recipient.Type.DeliveryAddress),
                Details.None(false, Details.None.Type.DeliveryAddress)
            ),
            Pair(
                AddressReceiver.Recipient(AddressReceiver.Recipient.Type.DeliveryAddress),
                Details.None(true, Details.None.Type.DeliveryAddress)
            ),

            Pair(
                AddressReceiver.Recipient(AddressReceiver.Recipient.Type.RecipientsData),
                Details.None(false, Details.None.Type.RecipientsData)
            ),
            Pair(
                AddressReceiver.Recipient(AddressReceiver.Recipient.Type.RecipientsData),
                Details.None(true, Details.None.Type.RecipientsData)
            ),

            Pair(
                AddressReceiver.Invoice.Private(false, AddressReceiver.Invoice.Private.Type.RecipientsData, false),
                Details.None(false, Details.None.Type.PrivateInvoice)
            ),
            Pair(
                AddressReceiver.Invoice.Private(true, AddressReceiver.Invoice.Private.Type.RecipientsData, false),
                Details.None(true, Details.None.Type.PrivateInvoice)
            ),

            Pair(
                AddressReceiver.Invoice.Company(
                    false, false, null
                ),
                Details.None(false, Details.None.Type.CompanyInvoice)
            ),
            Pair(
                AddressReceiver.Invoice.Company(
                    false, false, CyberInsuranceNoticeItem("Ochrona od cyberataku")
                ),
                Details.None(false, Details.None.Type.CompanyInvoice)
            ),
            Pair(
                AddressReceiver.Invoice.Company(
                    false, true, null
                ),
                Details.None(false, Details.None.Type.CompanyInvoice)
            ),
            Pair(
                AddressReceiver.Invoice.Company(
                    true, false, null
                ),
                Details.None(
                    isForGiftCard = true,
                    type = Details.None.Type.CompanyInvoice
                )
            ),
            Pair(
                AddressReceiver.Invoice.Company(
                    true, true, null
                ),
                Details.None(
                    isForGiftCard = true,
                    type = Details.None.Type.CompanyInvoice
                )
            ),
        )
}
