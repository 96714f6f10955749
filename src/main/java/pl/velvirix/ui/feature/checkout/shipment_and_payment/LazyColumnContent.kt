/*
 * Fills the checkout shipment-and-payment list as lazy-list content. Given a LazyListScope, it
 * adds sections in a fixed top-to-bottom order, and each section appears only when its field in
 * the current UI state is non-null. Some sections send user actions back to the shared view model
 * through small callback objects built here, each wrapping that view model. The address, insurance
 * and delivery-day sections get the view model directly.
 */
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
import pl.velvirix.ui.feature.checkout.items.payments
import pl.velvirix.ui.feature.checkout.items.deliveryDate
import pl.velvirix.ui.feature.checkout.items.giftCards
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.Shippers
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.shipments
import pl.velvirix.ui.spacer

/**
 * Holds the State holder rather than a snapshot, so every section reads the value current at the
 * moment the content runs.
 */
internal class LazyColumnContent(
    private val uiState: State<ShipmentAndPaymentUIState>,
    private val viewModel: ShipmentAndPaymentViewModel,
) : (LazyListScope) -> Unit {

    /**
     * Delegates to the extension so the section-building code can call LazyListScope members such
     * as item without a receiver.
     */
    override fun invoke(scope: LazyListScope) {
        scope.content()
    }

    private fun LazyListScope.content() {
        //Section with timer
        uiState.value.boxPromotionTimerHelper?.let {
            boxPromotionTimerHelper(
                item = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                spacing = 24.dp
            )
        }
        uiState.value.shipments?.let {
            shipments(
                shipments = it,
                onShipmentClick = ShipmentClickReference(viewModel),
                onChooseShipmentDetailsClick = ChooseShipmentDetailsClickReference(viewModel),
                onChangeShipmentDetailsClick = ChangeShipmentDetailsClickReference(viewModel),
                onDepartmentOpeningHoursDetailsClick = OpeningHoursDetailsClickReference(viewModel),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalPadding = 24.dp
            )
        }
        uiState.value.recipientTypeChooser?.let {
            recipientTypeChooser(
                item = it,
                onRecipientClick = RecipientClickReference(viewModel),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                spacing = 24.dp
            )
        }
        uiState.value.companyInvoiceDetails?.let {
            // A keyed item gives the lazy list a stable identity for this section, so it keeps its
            // place and remembered state when sections around it appear or disappear.
            item(CheckoutItemKey.CompanyInvoice) {
                DeliveryAddressSection(
                    item = it,
                    model = viewModel
                ).Content(this)
            }
        }
        uiState.value.recipientsDetails?.let {
            item(CheckoutItemKey.RecipientsDetails) {
                InvoiceAddressSection(
                    item = it,
                    model = viewModel
                ).Content(this)
            }
        }
        uiState.value.privateConsumerInvoiceDetails?.let {
            item(CheckoutItemKey.PrivateConsumerInvoice) {
                ShippingAddressSection(
                    item = it,
                    model = viewModel
                ).Content(this)
            }
        }
        uiState.value.fillInsuranceDataItem?.let {
            item(CheckoutItemKey.FillInsuranceData) {
                InsuranceDataSection(
                    insuranceItem = it,
                    model = viewModel
                ).Content(this)
            }
        }
        uiState.value.deliveryDays?.let {
            item(CheckoutItemKey.DeliveryDays) {
                DeliveryDaySection(
                    item = it,
                    model = viewModel
                ).Content(this)
            }
        }
        uiState.value.shippers?.let {
            item(CheckoutItemKey.Shippers) {
                Shippers(
                    item = it,
                    onShipperClick = SubmitPaymentOptionCallback(viewModel),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
                // The spacer is inside the same keyed item, so the 24 dp gap below the shippers
                // exists only when they do.
                spacer(24.dp)
            }
        }
        uiState.value.giftCardItems?.let {
            giftCards(
                giftCardItems = it,
                showAddButton = uiState.value.showAddNextGiftCardButton,
                onAddGiftCardClick = AddGiftCardClickReference(viewModel),
                onGiftCardRemoveClick = GiftCardRemoveClickReference(viewModel),
                modifier = Modifier.fillMaxWidth(),
                spacing = 24.dp
            )
        }

        // Only paymentItems decides whether the payment section appears; the additional amount,
        // hint and tranche notice are passed through as they stand.
        uiState.value.paymentItems?.let {

            payments(
                paymentItems = it,
                additionalPayment = uiState.value.additionalPaymentValue,
                paymentsHint = uiState.value.paymentAlertMessage,
                paymentNotice = uiState.value.paymentNoticeForTranches,
                onPaymentClick = PaymentClickReference(viewModel),
                onPaymentInstallmentOptionChangeClick = PaymentInstallmentChangeClickReference(viewModel),
                onPaymentAddGiftCardClick = PaymentAddGiftCardClickReference(viewModel),
                onPaymentSelectBankClick = PaymentSelectBankClickReference(viewModel),
                onPaymentDisabledSectionClick = PaymentDisabledSectionClickReference(viewModel),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                bottomSpace = 24.dp
            )
        }

        uiState.value.deliveryDateInfo?.let {
            // Delivery date info comes last and, like the gift cards, gets full width with no
            // horizontal padding here.
            deliveryDate(
                item = it,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}
