package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.feature.checkout.composables.boxPromotionTimerHelper
import pl.velvirix.ui.feature.checkout.composables.recipientTypeChooser
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey
import pl.velvirix.ui.feature.checkout.items.Payments
import pl.velvirix.ui.feature.checkout.items.addDeliveryDate
import pl.velvirix.ui.feature.checkout.items.giftCards
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.Shippers
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.shipments
import pl.velvirix.ui.spacer

/**
 * Builds the shipment-and-payment list as a LazyColumn content function. Each section is added
 * only when its field in the state is non-null, and the order of the calls below is the on-screen
 * order.
 */
internal class LazyColumnContent(
    private val uiState: State<ShipmentAndPaymentUIState>,
    private val viewModel: ShipmentAndPaymentViewModel,
) : (LazyListScope) -> Unit {

    /**
     * The state is read through the State holder on every invocation, so each rebuild sees the
     * current values.
     */
    override fun invoke(scope: LazyListScope) {
        scope.content()
    }

    private fun LazyListScope.content() {
        //Section with timer
        getUiState(uiState).boxPromotionTimerHelperCurrent?.let {
            boxPromotionTimerHelper(
                boxPromotionTimerHelperItem = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                bottomSpacerSize = 24.dp
            )
        }
        getUiState(uiState).shipments?.let {
            shipments(
                delivery = it,
                shipmentClickCallback = pl.velvirix.ui.feature.checkout.shipment_and_payment.ShipmentClickReference(),
                shipmentChooseDetailsCallback = pl.velvirix.ui.feature.checkout.shipment_and_payment.ChooseShipmentDetailsClickReference(),
                shipmentChangeDetailsCallback = pl.velvirix.ui.feature.checkout.shipment_and_payment.ChangeShipmentDetailsClickReference(),
                shipmentOpeningHoursCLickCallback = pl.velvirix.ui.feature.checkout.shipment_and_payment.OpeningHoursDetailsClickReference(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                bottomSpacerSize = 24.dp
            )
        }
        getUiState(uiState).recipientTypeChooser?.let {
            recipientTypeChooser(
                recipientTypeChooserItem = it,
                recipientClickCallback = pl.velvirix.ui.feature.checkout.shipment_and_payment.RecipientClickReference(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                bottomSpacerSize = 24.dp
            )
        }
        getUiState(uiState).companyInvoiceDetails?.let {
            // Item keys must be unique within one LazyColumn, which throws on a duplicate. Each
            // CheckoutItemKey is therefore used only once here.
            item(CheckoutItemKey.CompanyInvoice) {
                DeliveryAddressSection(
                    addressDetails = it,
                    viewModel = viewModel
                ).Content(this@item)
            }
        }
        getUiState(uiState).recipientsDetails?.let {
            item(CheckoutItemKey.RecipientsDetails) {
                InvoiceAddressSection(
                    addressDetails = it,
                    viewModel = viewModel
                ).Content(this@item)
            }
        }
        getUiState(uiState).privateConsumerInvoiceDetails?.let {
            item(CheckoutItemKey.PrivateConsumerInvoice) {
                ShippingAddressSection(
                    addressDetails = it,
                    viewModel = viewModel
                ).Content(this@item)
            }
        }
        getUiState(uiState).fillInsuranceDataItem?.let {
            item(CheckoutItemKey.FillInsuranceData) {
                InsuranceDataSection(
                    fillInsuranceDataItem = it,
                    viewModel = viewModel
                ).Content(this@item)
            }
        }
        getUiState(uiState).deliveryDays?.let {
            item(CheckoutItemKey.DeliveryDays) {
                DeliveryDaySection(
                    deliveryDays = it,
                    viewModel = viewModel
                ).Content(this@item)
            }
        }
        // Shippers goes inside its own keyed item, and the 24.dp gap after it sits in that same
        // item. The gap is shown and removed together with the shippers.
        getUiState(uiState).shippers?.let {
            item(CheckoutItemKey.Shippers) {
                Shippers(
                    shippers = it,
                    clickCallback = pl.velvirix.ui.feature.checkout.shipment_and_payment.SubmitPaymentOptionCallback(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
                spacer(24.dp)
            }
        }
        // Gift cards get full width with no horizontal padding, unlike the neighbouring sections.
        getUiState(uiState).giftCardItems?.let {
            giftCards(
                items = it,
                isAddNextEnabled = getUiState(uiState).showAddNextGiftCardButton,
                addNextClickCallback = pl.velvirix.ui.feature.checkout.shipment_and_payment.AddGiftCardClickReference(),
                removeGiftCardCallback = pl.velvirix.ui.feature.checkout.shipment_and_payment.GiftCardRemoveClickReference(),
                modifier = Modifier.fillMaxWidth(),
                bottomSpacerSize = 24.dp
            )
        }

        // Payments needs paymentItems to be present. The extra value, alert and tranche notice are
        // passed as they are and may be null.
        getUiState(uiState).paymentItems?.let {

            Payments(
                items = it,
                additionalPaymentValue = getUiState(uiState).additionalPaymentValue,
                paymentAlertMessage = getUiState(uiState).paymentAlertMessage,
                paymentNoticeForTranches = getUiState(uiState).paymentNoticeForTranches,
                paymentClickCallback = pl.velvirix.ui.feature.checkout.shipment_and_payment.PaymentClickReference(),
                onInstallmentsChanged = pl.velvirix.ui.feature.checkout.shipment_and_payment.PaymentInstallmentChangeClickReference(),
                onAddGiftCardClick = pl.velvirix.ui.feature.checkout.shipment_and_payment.PaymentAddGiftCardClickReference(),
                onSelectBank = pl.velvirix.ui.feature.checkout.shipment_and_payment.PaymentSelectBankClickReference(),
                onDisabledSectionClick = pl.velvirix.ui.feature.checkout.shipment_and_payment.PaymentDisabledSectionClickReference(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                bottomSpacerSize = 24.dp
            )
        }

        // The delivery date closes the list, so no bottom spacer is given here.
        getUiState(uiState).deliveryDateInfo?.let {
            addDeliveryDate(
                deliveryDateInfoItem = it,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}
