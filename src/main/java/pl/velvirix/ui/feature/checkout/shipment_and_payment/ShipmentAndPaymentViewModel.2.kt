/*
 * Builds the item models for the checkout's shipment-and-payment step. Each shipment group type
 * becomes a ShipmentItem: its title and icon come from the dictionary, its price from the matching
 * allowed group, and pickup-style groups get a details block that shows either a prompt to choose
 * a point or the chosen point. Two suspend checks read the first values of the checkout manager's
 * flows to decide whether company invoice data and insurance account data are in place. Insurance
 * parameters are also mapped to the insurance item state, and checkout sections are given fixed
 * indices from 0 to 6.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.model.CheckoutSection
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_service.model.InsuranceParamsResponseV3
import pl.velvirix.lib_service.model.ShipmentGroupDetails
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_service.model.ShipmentParamsV3
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.feature.checkout.composables.FillInsuranceDataItem
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem.ShipmentDetailsType
import pl.velvirix.ui.feature.checkout.composables.FillInsuranceDataItem.InsuranceDataState
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.ShipmentItem
import app.text.space

/**
 * The navigator lambda receives a point's street and city and returns the string stored as
 * navigateTo in each chosen-point details block.
 */
class ShipmentAndPaymentViewModel(
    private val checkoutManager: CheckoutManager,
    private val checkoutRepository: CheckoutRepository,
    private val analyticsEvents: AnalyticsEvents,
    private val navigator: (String?, String?) -> String,
    private val priceFormatter: PriceFormatter,
) : NavigationViewModel() {

    private val flagsProvider = MutableStateFlow(Any())
    /**
     * UI state starts from a default ShipmentAndPaymentUIState.
     */
    private val uiState = MutableStateFlow(ShipmentAndPaymentUIState())

    private var paymentJob: Job? = null

    private fun buildShipmentGroupItem(
        shipmentGroupType: ShipmentGroupType,
        selectedShipmentParams: ShipmentParamsV3?,
        selected: Boolean,
        showShipmentDetails: Boolean,
        dictionariesRepository: DictionariesRepository,
        deliveryTexts: List<String>,
        processingShipmentDetails: Boolean,
        allowedShipmentGroups: List<ShipmentGroupDetails>?,
        areRecipientsDataProvided: Boolean,
    ): ShipmentItem {
        // A type missing from the dictionary gets an empty title and a null icon rather than
        // failing.
        val shipmentGroups = dictionariesRepository.getShipmentGroups()
        val group = shipmentGroups[shipmentGroupType]
        val title = group?.groupName.orEmpty()
        val icon = group?.pictureData
        // The price comes from the allowed group whose groupKind matches this type; a null list or
        // no match passes a null amount to doubleOrZero.
        val price = priceFormatter.formatPrice(
            (allowedShipmentGroups.orEmpty().find { it.groupKind == shipmentGroupType })?.priceAmount.doubleOrZero(),
            pfPriceSameAsActual = true,
        )
        // Details appear only when showShipmentDetails is true, and the loading state takes
        // precedence over every group type.
        val shipmentDetails = if (showShipmentDetails) when {
            processingShipmentDetails -> ShipmentDetailsItem(ShipmentDetailsType.Loading, shipmentGroupType)
            // For courier delivery, an extra-info prompt appears only while recipient data is
            // missing; once it is provided, the courier row has no details block.
            shipmentGroupType == ShipmentGroupType.Courier ->
                if (!areRecipientsDataProvided) {
                    ShipmentDetailsItem(ShipmentDetailsType.CourierAdditionalInfo, shipmentGroupType)
                } else {
                    null
                }

            // For InPost, no selected point gives a choose prompt; otherwise the name is the
            // optional type label plus a space, then the id, e.g. label "Locker" and id "KRA01"
            // give "Locker KRA01", and no label gives "KRA01".
            shipmentGroupType == ShipmentGroupType.InPost -> ShipmentDetailsItem(
                when (val selectedPoint =
                    selectedShipmentParams?.shipmentMethod2?.inPostAlias?.selectedPoint) {
                    null -> ShipmentDetailsType.Choose(
                        text = resource(R.string.basket_shipment_choose_inpost_packstation),
                    )

                    else -> ShipmentDetailsType.Data(
                        name = "${selectedPoint.typeLabelAlias?.plus(String.space).orEmpty()}${selectedPoint.idAlias}",
                        address = selectedPoint.addressAlias.fullAddress,
                        navigateTo = navigator(selectedPoint.addressAlias.street, selectedPoint.addressAlias.city),
                        openingHours = selectedPoint.descriptionAlias,
                        isDepartment = false,
                        id = selectedPoint.idAlias,
                    )
                },
                shipmentGroupType,
            )

            // Departments use their own name, carry no opening hours and are the only case that
            // sets isDepartment to true.
            shipmentGroupType == ShipmentGroupType.Department -> ShipmentDetailsItem(
                when (val selectedPoint =
                    selectedShipmentParams?.shipmentMethod2?.departmentAlias?.selectedDepartment) {
                    null -> ShipmentDetailsType.Choose(
                        text = resource(R.string.basket_shipment_choose_department),
                    )

                    else -> ShipmentDetailsType.Data(
                        name = selectedPoint.nameAlias,
                        address = selectedPoint.addressAlias.fullAddress,
                        navigateTo = navigator(selectedPoint.addressAlias.street, selectedPoint.addressAlias.city),
                        openingHours = null,
                        isDepartment = true,
                        id = selectedPoint.idAlias,
                    )
                },
                shipmentGroupType,
            )

            // For Polish Post points, descriptionAlias fills both the name (empty when null) and
            // the opening hours.
            shipmentGroupType == ShipmentGroupType.PolishPostDeliveryPoint -> ShipmentDetailsItem(
                when (val selectedPoint =
                    selectedShipmentParams?.shipmentMethod2?.polishPostDeliveryPointAlias?.selectedPoint2) {
                    null -> ShipmentDetailsType.Choose(
                        text = resource(R.string.basket_shipment_choose_polish_post_delivery_point),
                    )

                    else -> ShipmentDetailsType.Data(
                        name = selectedPoint.descriptionAlias.orEmpty(),
                        address = selectedPoint.addressAlias.fullAddress,
                        navigateTo = navigator(selectedPoint.addressAlias.street, selectedPoint.addressAlias.city),
                        openingHours = selectedPoint.descriptionAlias,
                        isDepartment = false,
                        id = selectedPoint.idAlias,
                    )
                },
                shipmentGroupType,
            )

            // Neonet points build the name from the optional label and the city instead of the id.
            shipmentGroupType == ShipmentGroupType.NeonetPickupPoint -> ShipmentDetailsItem(
                when (val selectedPoint =
                    selectedShipmentParams?.shipmentMethod2?.neonetPickupPointAlias?.selectedPointValue) {
                    null -> ShipmentDetailsType.Choose(
                        text = resource(R.string.basket_shipment_choose_neonet_pickup_point),
                    )

                    else -> ShipmentDetailsType.Data(
                        name = "${selectedPoint.typeLabelAlias?.plus(String.space).orEmpty()}${selectedPoint.addressAlias.city}",
                        address = selectedPoint.addressAlias.fullAddress,
                        navigateTo = navigator(selectedPoint.addressAlias.street, selectedPoint.addressAlias.city),
                        openingHours = selectedPoint.descriptionAlias,
                        isDepartment = false,
                        id = selectedPoint.idAlias,
                    )
                },
                shipmentGroupType,
            )

            else -> null
        } else {
            // With details hidden, every group type gets a null details block.
            null
        }

        // Courier rows report the event name "shipment_courier"; all other groups report
        // "delivery_method".
        return ShipmentItem(
            title = title,
            icon = icon,
            price = price,
            deliveryInfo = deliveryTexts,
            selected = selected,
            shipmentDetails = shipmentDetails,
            type = shipmentGroupType,
            eventName = if (shipmentGroupType == ShipmentGroupType.Courier) "shipment_courier" else "delivery_method",
        )
    }

    /**
     * Combines the first cutoff and first payment options into one result, then derives whether
     * the cart needs company invoice data and whether that data is present.
     */
    private suspend fun checkIfCompanyInvoiceIsProvidedIfNeeded(): ResponseResult<ProceedRequirements.InvoiceDataSpecified> =
        ResponseResults.zip2With(
            other = checkoutManager.cutoffFlow.firstAsResult(),
            other2 = checkoutManager.paymentOptionsFlow.firstAsResult(),
        ) { cutoff: CartCutoff?, paymentOptions: PaymentOptionsV3? ->
            val isCompanyCutoff = cutoff is CartCompanyCutoff
            val invoices = paymentOptions?.invoices.orEmpty()

            // A company cutoff with at least one invoice passes only if some invoice is an
            // Invoice2v of the Company type. A company cutoff with no invoices fails. A
            // non-company cutoff always passes.
            val isInvoiceDataSpecified = if (isCompanyCutoff && invoices.isNotEmpty()) {
                invoices.any { invoice ->
                    (invoice as? Invoice2v)?.let { invoice2 ->
                        invoice2.invoiceType == InvoiceType.Company
                    } ?: false
                }
            } else {
                !isCompanyCutoff
            }

            // Both flags are returned, so the caller can tell "not a company cart" apart from
            // "company data present".
            ProceedRequirements.InvoiceDataSpecified(isCompanyCutoff, isInvoiceDataSpecified)
        }

    // Insurance data counts as missing only when an account number is required but not yet created.
    private suspend fun checkIfInsuranceDataIsProvided(): ResponseResult<Boolean> {
        // A null response counts as provided. Only accountNumberRequired true together with
        // accountNumberCreated false maps to false.
        return checkoutManager.bankChannelsFlow.firstAsResult().map { response: InsuranceParamsResponseV3? ->
            !(response != null && response.accountNumberRequired && !response.accountNumberCreated)
        }
    }

    private fun buildInsuranceState(
        insuranceParams: InsuranceParamsResponseV3?,
        showFillInsuranceDataError: Boolean,
    ): FillInsuranceDataItem? = when {
        // Without insurance parameters, no insurance item is built.
        insuranceParams == null -> null
        // An account number that is required but not yet created yields the DataRequired state,
        // which carries the error flag passed in by the caller.
        insuranceParams.accountNumberRequired && !insuranceParams.accountNumberCreated ->
            FillInsuranceDataItem(
                InsuranceDataState.DataRequired(
                    error = showFillInsuranceDataError,
                ),
            )

        // Once an account number is created, the state is NotRequired whatever
        // accountNumberRequired says. Not required and not created falls through to null.
        insuranceParams.accountNumberCreated -> FillInsuranceDataItem(InsuranceDataState.NotRequired)
        else -> null
    }

    /**
     * As a when expression without an else branch, this mapping must cover every CheckoutSection
     * value, so adding a section fails to compile until it gets an index here.
     */
    private fun CheckoutSection.sectionIndex(): Int = when (this) {
        CheckoutSection.DeliveryMethod -> 0
        CheckoutSection.BuyingAs -> 1
        CheckoutSection.CompanyDetails -> 2
        CheckoutSection.RecipientDetails -> 3
        CheckoutSection.BillingDetails -> 4
        CheckoutSection.ShippingDetails -> 5
        CheckoutSection.PaymentMethod -> 6
    }
}
