/*
 * Runs the checkout's shipment and payment step. It merges the checkout manager's flows with local
 * flags and short-lived user selections into one ShipmentAndPaymentUIState, and turns user actions
 * into checkout manager calls. Data moves one way: manager flows and local MutableStateFlows feed
 * shipmentDataFlow, paymentDataFlow and selectionFlow, which uiState combines and maps into list
 * items. Click handlers set a selection value only while their request runs, so the choice shows
 * at once, and then leave the result to the manager's flows. Messages go to dialogState, while
 * navigation, scroll and dialog requests travel as ViewEvent values through bottomSheet;
 * onProceedClick checks every requirement in a fixed order before opening the summary.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import app.defaultdata.DefaultDataFormTypeResolver
import java.time.Instant
import app.delivery.PostCodeFormatter
import app.display.PriceFormatter
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.model.CheckoutSection
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.roundToDecimals
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.formatter.TaxNumberFormatter
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_repository.RecipientsDataRepository
import pl.velvirix.lib_service.model.BuyerType
import pl.velvirix.lib_service.model.DeliveryCalendarDayV3
import pl.velvirix.lib_service.model.DeliveryDayV3
import pl.velvirix.lib_service.model.DeliveryType
import pl.velvirix.lib_service.model.InsuranceParamsResponseV3
import pl.velvirix.lib_service.model.PaymentGroupType
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_service.model.CheckoutGiftCardPaymentResponse
import pl.velvirix.lib_service.model.CreditLineData
import pl.velvirix.lib_service.model.PaymentMethodV3
import pl.velvirix.lib_service.model.SelectedDelivery
import pl.velvirix.lib_service.model.ShipmentGroupDetails
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_service.model.ShipmentParamsV3
import pl.velvirix.lib_service.model.ShipperV3
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.TextsExtractor
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.DeliveryDateInfoItem
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.checkout.UseOtherInvoiceDataForPrivateConsumerStore
import app.checkout.data.InvoiceData
import app.checkout.data.RecipientsData
import app.text.SPACE
import pl.velvirix.lib_ui_common.checkout.common.BasketRefreshCause
import pl.velvirix.lib_ui_common.checkout.common.CheckoutAlertCode
import pl.velvirix.lib_ui_common.checkout.common.RecipientType
import pl.velvirix.lib_ui_common.extensions.isInstallment
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_common.util.toFailure
import pl.velvirix.lib_service.error.ApiErrorException
import pl.velvirix.lib_service.model.PaymentParamsResponseV3
import pl.velvirix.lib_ui_common.snackbarFromText
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.checkout.composables.CyberInsuranceNoticeItem
import pl.velvirix.ui.feature.checkout.composables.FillInsuranceDataItem
import pl.velvirix.ui.feature.checkout.composables.RecipientTypeChooserItem
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem.ShipmentDetailsType
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.ui.feature.checkout.CheckoutRoutes
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey
import pl.velvirix.ui.feature.checkout.items.GiftCardItem
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_analytics.model.AnalyticsCheckoutValidationErrorSection
import pl.velvirix.ui.feature.checkout.items.PaymentDisabledSectionItem
import pl.velvirix.ui.feature.checkout.items.PaymentOption
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.DeliveryDaysItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.ShipmentItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.ShippersItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.DeliveryDay
import pl.velvirix.ui.feature.checkout.util.BoxPromotionTimerHelperItemFlowProvider
import pl.velvirix.ui.feature.default_data.model.DefaultDataFormType
import app.footer.FooterState

/**
 * forceInitialCheckoutRefresh only decides whether construction starts a checkout refresh.
 * shipmentDetailsAddressPostCodeAndCityBuilder turns a post code and a city into the single
 * address line used by every address shown here, for invoices, recipients and delivery points
 * alike. The internal dependencies and dialogState are reachable from outside the class within the
 * module.
 */
class ShipmentAndPaymentViewModel(
    internal val checkoutManager: CheckoutManager,
    private val checkoutRepository: CheckoutRepository,
    internal val invoiceProfilesRepository: InvoiceProfilesRepository,
    private val recipientsDataRepository: RecipientsDataRepository,
    internal val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    boxPromotionTimerHelperItemFlowProvider: BoxPromotionTimerHelperItemFlowProvider,
    private val shipmentDetailsAddressPostCodeAndCityBuilder: (String?, String?) -> String,
    private val useOtherInvoiceDataForPrivateConsumerStore: UseOtherInvoiceDataForPrivateConsumerStore,
    private val dictionariesRepository: DictionariesRepository,
    private val priceFormatter: PriceFormatter,
    private val postCodeFormatter: PostCodeFormatter,
    private val departmentsRepository: DepartmentsRepository,
    private val defaultDataFormTypeResolver: DefaultDataFormTypeResolver,
    private val taxNumberFormatter: TaxNumberFormatter,
    private val forceInitialCheckoutRefresh: Boolean,
) : NavigationViewModel() {

    /**
     * Holds the furthest checkout section reached on this screen. advanceSection only moves it
     * forward, and clearCurrentSection logs it and resets it to null, which means no section has
     * been reached.
     */
    private var checkoutSection: CheckoutSection? = null

    /**
     * Only refreshJob is cancelled before being replaced, in loadInitialData. shipmentJob and
     * paymentJob hold the latest job started by their handlers and by updateCheckout.
     */
    private var refreshJob: Job? = null
    private var shipmentJob: Job? = null
    private var paymentJob: Job? = null
    private var insuranceJob: Job? = null

    /**
     * These flags reach the combined flows by position, not by name. flagsProvider becomes
     * isDeliveryPointSelectionVisible, isPaymentLoading becomes isRecipientsDataError,
     * invoiceState becomes isPrivateInvoiceError, companyInvoiceErrorState becomes
     * isCompanyInvoiceError and invoiceDataState becomes the insurance error flag in uiState.
     */
    private val flagsProvider = MutableStateFlow(value = false)
    /**
     * Set true by onProceedClick when recipient details are missing, which turns the recipient
     * item into its Error state. Set back to false only after recipients data is selected in
     * onDefaultDataAdded.
     */
    private val isPaymentLoading = MutableStateFlow(value = false)
    /**
     * Set true by onProceedClick when the private consumer invoice is missing. Cleared after a
     * consumer invoice is selected successfully in onDefaultDataAdded.
     */
    private val invoiceState = MutableStateFlow(value = false)
    /**
     * Set true by onProceedClick when the company invoice is missing. Cleared after a non-consumer
     * invoice is selected successfully in onDefaultDataAdded.
     */
    private val companyInvoiceErrorState = MutableStateFlow(value = false)
    /**
     * Set true by onProceedClick when insurance data is missing. Cleared by resetProgress and
     * onFillInsuranceDataAlertCloseClick; no checkout update clears it.
     */
    private val invoiceDataState = MutableStateFlow(value = false)

    /**
     * Feeds PaymentData.invoiceData, from which both invoice items read name, address, tax number
     * and resource id.
     */
    private val invoiceDataForRecipient = checkoutManager.invoiceParamsFlow

    /**
     * Any buyer type other than Company, null included, maps to PrivateConsumer. Several handlers
     * read this flow once with first() to choose between company and private paths.
     */
    private val recipientTypeFlow = checkoutManager.buyerTypeFlow.map { buyerType ->
        if (buyerType == BuyerType.Company) RecipientType.Company else RecipientType.PrivateConsumer
    }

    /**
     * The lambda receives the latest values in the order the sources are listed, so reordering a
     * source silently mislabels data; for example, isPaymentLoading arrives as
     * isRecipientsDataError. Only the selected delivery method is kept from shipmentMethodFlow,
     * and it is null when there is no shipment method.
     */
    private val shipmentDataFlow = Flows.combineLatest(
        checkoutManager.deliveryMethodsFlow,
        checkoutManager.shippersFlow,
        checkoutManager.deliveryDaysFlow,
        checkoutManager.deliveryCalendarDays,
        checkoutManager.shipmentMethodFlow.map { it?.selectedDeliveryMethod },
        checkoutManager.shipmentParamsFlow,
        flagsProvider,
        checkoutManager.recipientsDataFlow,
        isPaymentLoading,
        checkoutManager.deliveryDateData,
    ) { shipmentGroups, shippers, deliveryDays, deliveryCalendarDays, selectedDelivery, shipmentParams,
        isDeliveryPointSelectionVisible, recipientsData, isRecipientsDataError, deliveryEstimate ->
        ShipmentData(
            shipmentGroups,
            shippers,
            deliveryDays,
            deliveryCalendarDays,
            selectedDelivery,
            shipmentParams,
            isDeliveryPointSelectionVisible,
            recipientsData,
            isRecipientsDataError,
            deliveryEstimate,
        )
    }

    /**
     * Null gift card payments become an empty list, so later code tests isNotEmpty with no null
     * check. The installment flow shrinks to the dictionary name of its preferred method, null
     * when there is no installment or no dictionary entry. The document type is the first
     * PaymentDocumentType whose value equals the params' documentType, null when the params are
     * null or nothing matches. useSplitPaymentFlow is carried as isInvoiceRequired.
     */
    private val paymentDataFlow = Flows.combineLatest(
        checkoutManager.allowedPaymentMethods,
        checkoutManager.selectedBankChannelFlow,
        checkoutManager.giftCardPaymentsFlow.map { it.orEmpty() },
        checkoutManager.paymentParamsFlow.map { it?.paymentMethodId },
        companyInvoiceErrorState,
        invoiceState,
        checkoutManager.installmentPaymentFlow.map { installment ->
            installment?.preferredInstallmentMethod?.let { dictionariesRepository.paymentMethods[it]?.name }
        },
        invoiceDataForRecipient,
        checkoutManager.useSplitPaymentFlow,
        checkoutManager.paymentParamsFlow.map { params ->
            CheckoutManager.PaymentDocumentType.entries.firstOrNull { it.value == params?.documentType }
        },
    ) { paymentMethods, bankChannel, giftCards, paymentMethodType, isCompanyInvoiceError, isPrivateInvoiceError,
        installmentName, invoiceData, isInvoiceRequired, paymentDocumentType ->
        PaymentData(
            paymentMethods,
            bankChannel,
            giftCards,
            paymentMethodType,
            isCompanyInvoiceError,
            isPrivateInvoiceError,
            installmentName,
            invoiceData,
            isInvoiceRequired,
            paymentDocumentType,
        )
    }

    /**
     * Joins both data groups with the total amount, which uiState uses for the footer price and
     * for the amount left after gift cards.
     */
    private val checkoutDataFlow = Flows.combineLatest(
        shipmentDataFlow,
        paymentDataFlow,
        checkoutManager.totalAmountFlow,
    ) { shipment, payment, totalPrice ->
        CheckoutData(shipment, payment, totalPrice)
    }

    /**
     * Flipped by onPaymentDisabledSectionClick to the opposite of the clicked item's expanded
     * value.
     */
    private val arePaymentMethodsExpanded = MutableStateFlow(value = false)
    /**
     * Holds at most one message. Each new error or success message replaces the one before it, and
     * clearDialogState, onMessageShown and onSnackbarActionClick set it back to null.
     */
    internal val dialogState = MutableStateFlow<UIMessage?>(null)
    /**
     * Holds one pending ViewEvent, such as opening the summary or basket, scrolling to an item or
     * asking to confirm gift card removal. A newer event overwrites one not yet handled, and
     * clearCurrentSection resets it.
     */
    private val bottomSheet = MutableStateFlow<ViewEvent?>(null)
    /**
     * The selection flows below hold the user's choice only while the matching manager call runs.
     * A handler sets the value, awaits the call, then resets it to null whether the call failed or
     * not. While a value is set, uiState marks that option as selected instead of the one in the
     * server's params.
     */
    private val selectedShipmentGroupType = MutableStateFlow<ShipmentGroupType?>(null)
    private val selectedPaymentMethodType = MutableStateFlow<PaymentMethodType?>(null)
    /**
     * Not reset by a request. It stays true while the installment group is open with no option
     * chosen; paymentMethodSpecified then counts the payment as not chosen, and regular payment
     * options show as unselected.
     */
    private val isInstallmentsSelected = MutableStateFlow(value = false)
    private val selectedDeliveryDates = MutableStateFlow<List<Instant>?>(null)
    private val selectedShipperCode = MutableStateFlow<ShipperCode?>(null)

    /**
     * The positional packing must keep the same order as the Selection constructor. All five
     * values start as null or false, so Selection starts with no pending choice.
     */
    private val selectionFlow = Flows.combineLatest(
        selectedShipmentGroupType,
        selectedPaymentMethodType,
        isInstallmentsSelected,
        selectedDeliveryDates,
        selectedShipperCode,
    ) { shipmentGroupType, paymentMethodType, isInstallmentsSelected, deliveryDates, shipperCode ->
        Selection(shipmentGroupType, paymentMethodType, isInstallmentsSelected, deliveryDates, shipperCode)
    }

    /**
     * The timer items flow is created once here and passed into the UI state unchanged.
     */
    private val boxPromotionTimerFlow = boxPromotionTimerHelperItemFlowProvider.createFlow()

    /**
     * Each emission of a source rebuilds every item from the latest values, so items carry no
     * state between runs. invoiceDataState arrives as isInsuranceChecked and only decides whether
     * the insurance form shows its error.
     */
    internal val uiState: Flow<ShipmentAndPaymentUIState> = Flows.combineLatest(
        checkoutManager.alerts,
        boxPromotionTimerFlow,
        checkoutDataFlow,
        recipientTypeFlow,
        useOtherInvoiceDataForPrivateConsumerStore.observe(),
        arePaymentMethodsExpanded,
        selectionFlow,
        isLoading,
        dialogState,
        bottomSheet,
        checkoutManager.insuranceParamsFlow,
        invoiceDataState,
        checkoutManager.creditLinesFlow,
    ) { alerts, boxPromotionTimer, checkoutData, recipientType, useOtherInvoiceData, arePaymentMethodsExpanded,
        selection, isLoading, dialogState, bottomSheet, insuranceParams, isInsuranceChecked, creditLines ->
        val shipment = checkoutData.shipment
        val payment = checkoutData.payment
        // Null lists from the manager become empty lists, so the item builders below only need to
        // test for emptiness.
        val shipmentGroups = shipment.shipmentGroups ?: emptyList()
        val shippers = shipment.shippers ?: emptyList()
        val deliveryDays = shipment.deliveryDays ?: emptyList()
        val deliveryCalendarDays = shipment.deliveryCalendarDays ?: emptyList()
        val paymentMethods = payment.paymentMethods ?: emptyList()
        val selectedDelivery = shipment.selectedDelivery
        // This is the server's chosen group. It drives the recipient, invoice, delivery day,
        // shipper and payment items; the pending selection only changes which shipment row is
        // highlighted.
        val shipmentGroupType = selectedDelivery?.deliveryGroup
        val shipmentParams = shipment.shipmentParams
        val bankChannel = payment.bankChannel
        val isDeliveryPointSelectionVisible = shipment.isDeliveryPointSelectionVisible
        val recipientsData = shipment.recipientsData
        val isRecipientsDataError = shipment.isRecipientsDataError
        val giftCards = payment.giftCards
        // A gift card method is not treated as chosen once gift cards are applied
        val paymentMethodType = payment.paymentMethodType.let { type ->
            if (type == PaymentMethodType.GiftCard && giftCards.isNotEmpty()) null else type
        }
        val invoiceData = payment.invoiceData
        val isCompanyInvoiceError = payment.isCompanyInvoiceError
        val isPrivateInvoiceError = payment.isPrivateInvoiceError
        val deliveryEstimate = shipment.deliveryEstimate
        val installmentName = payment.installmentName
        val isInvoiceRequired = payment.isInvoiceRequired
        val totalPrice = checkoutData.totalPrice
        val paymentDocumentType = payment.paymentDocumentType
        // Exactly one invoice item is built: the company invoice item when this is true, otherwise
        // the private invoice item.
        val isCompany = recipientType == RecipientType.Company

        // Amount left to pay after the applied gift cards, if any
        val roundedTotalPrice = totalPrice.roundToDecimals(2)
        // Each card's transactionAmount is rounded the same way as the total before it is added,
        // so the subtraction compares like values.
        var giftCardsAmount = 0.0
        for (giftCard in giftCards) {
            giftCardsAmount += giftCard.transactionAmount.roundToDecimals(2)
        }
        // Example: a total of 200.0 with cards of 150.0 and 30.0 leaves 20.0, which is formatted.
        // Cards of 150.0 and 50.0 leave 0.0, which fails the test and gives null, meaning nothing
        // remains to pay.
        var remainingAmount: DeferrableString? = (roundedTotalPrice - giftCardsAmount)
            .takeIf { it > 0.0 }
            ?.let { priceFormatter.formatPrice(it) }
        // A debit note changes the empty-state texts of the address items and gives e-mail
        // recipients the RecipientsData receiver type.
        val isDebitNote = paymentDocumentType == CheckoutManager.PaymentDocumentType.DebitNote

        // With no groups the item list is null, not empty. isSelected is passed both as the
        // selected flag and as the flag to show details, so only the selected row shows its point,
        // department or courier details. Its details show as loading when it is also a point or
        // department and the delivery point flag is on.
        val shipmentGroupItems = if (shipmentGroups.isEmpty()) {
            null
        } else {
            shipmentGroups.map { details ->
                val type = details.groupType
                val isSelected = if (selection.shipmentGroupType != null) {
                    type == selection.shipmentGroupType
                } else {
                    selectedDelivery?.deliveryGroup == type
                }
                toShipmentGroupItem(
                    type,
                    shipmentParams,
                    isSelected,
                    isSelected,
                    dictionariesRepository,
                    checkoutManager.getCheckoutTexts(TextsExtractor.TextKey.ShipmentGroupType(type.name)).orEmpty(),
                    isSelected && isDeliveryPointSelectionVisible && type.isDeliveryPoint(),
                    shipmentGroups,
                    recipientsData != null,
                )
            }
        }

        // Always built, with the buyer type mapped from the manager's buyerTypeFlow.
        val recipientTypeItem = RecipientTypeChooserItem(recipientType)

        val companyInvoiceItem = if (isCompany) {
            // The message appears only when company invoice data exists but its taxNumber is null
            // or empty. With no data at all the item shows the None state instead.
            val missingTaxNumberMessage = if (invoiceData != null && invoiceData.taxNumber.isNullOrEmpty()) {
                resource(R.string.default_data_additional_info_missing_tax_number)
            } else {
                null
            }
            // The notice uses the first cyber insurance text and is absent when the manager has no
            // such text.
            val invoiceAlert = checkoutManager.getCheckoutTexts(TextsExtractor.TextKey.CyberInsuranceUnavailableForCompanies)
                ?.firstOrNull()
                ?.let { CyberInsuranceNoticeItem(it) }
            AddressDetailsItem(
                AddressDetailsItem.AddressReceiver.Invoice.Company(isDebitNote, isInvoiceRequired, invoiceAlert),
                if (invoiceData != null) {
                    // While loading, existing data shows a Loading placeholder rather than
                    // possibly stale values.
                    if (isLoading) {
                        AddressDetailsItem.Details.Loading
                    } else {
                        AddressDetailsItem.Details.Data(
                            invoiceData.name,
                            invoiceData.address.street,
                            shipmentDetailsAddressPostCodeAndCityBuilder(
                                invoiceData.address.postCode,
                                invoiceData.address.city,
                            ),
                            null,
                            null,
                            invoiceData.taxNumber?.let { taxNumberFormatter.format(it) },
                        )
                    }
                } else {
                    AddressDetailsItem.Details.None(
                        isDebitNote,
                        AddressDetailsItem.Details.None.Type.CompanyInvoice,
                    )
                },
                missingTaxNumberMessage,
                when {
                    // Error takes priority over Warning: a failed proceed check marks the item
                    // even when the tax number is also missing.
                    isCompanyInvoiceError -> AddressDetailsItem.State.Error
                    missingTaxNumberMessage != null && invoiceData != null -> AddressDetailsItem.State.Warning
                    else -> AddressDetailsItem.State.Default
                },
                invoiceData?.resourceId,
            )
        } else {
            null
        }

        // The recipient item appears only once the server has a real shipment group; Unknown
        // counts as none.
        val recipientItem = if (shipmentGroupType != null && shipmentGroupType != ShipmentGroupType.Unknown) {
            // Only the first AddressRequired alert counts. Its message shows on the item and, when
            // recipients data exists, turns the item into a Warning.
            val addressRequiredAlert = alerts.firstOrNull { it.code == CheckoutAlertCode.AddressRequired.value }
            val addressRequiredMessage = addressRequiredAlert?.message?.toDeferrableString()
            val receiver = AddressDetailsItem.AddressReceiver.Recipient(
                when {
                    shipmentGroupType == ShipmentGroupType.Email && isDebitNote ->
                        AddressDetailsItem.AddressReceiver.Recipient.Type.RecipientsData

                    shipmentGroupType == ShipmentGroupType.Courier ->
                        AddressDetailsItem.AddressReceiver.Recipient.Type.Address

                    else -> AddressDetailsItem.AddressReceiver.Recipient.Type.DeliveryAddress
                },
            )
            val details = if (recipientsData != null) {
                // The form type resolved for the group and buyer kind decides whether street and
                // post code are shown; only DefaultDataFormType.RecipientsData shows them. Name,
                // phone and e-mail are always passed, and the name is empty when missing.
                val formType = defaultDataFormTypeResolver.resolveFormType(shipmentGroupType, !isCompany)
                if (isLoading) {
                    AddressDetailsItem.Details.Loading
                } else {
                    AddressDetailsItem.Details.Data(
                        recipientsData.recipientName.orEmpty(),
                        recipientsData.address?.street
                            ?.takeIf { formType == DefaultDataFormType.RecipientsData },
                        recipientsData.address
                            ?.let { shipmentDetailsAddressPostCodeAndCityBuilder(it.postCode, it.city) }
                            ?.takeIf { formType == DefaultDataFormType.RecipientsData },
                        recipientsData.phoneNumber,
                        recipientsData.email,
                        null,
                    )
                }
            } else {
                AddressDetailsItem.Details.None(isDebitNote, AddressDetailsItem.Details.None.Type.Address)
            }
            AddressDetailsItem(
                receiver,
                details,
                addressRequiredMessage,
                when {
                    // isRecipientsDataError is the isPaymentLoading flag set by a failed proceed
                    // check.
                    isRecipientsDataError -> AddressDetailsItem.State.Error
                    addressRequiredMessage != null && recipientsData != null -> AddressDetailsItem.State.Warning
                    else -> AddressDetailsItem.State.Default
                },
                recipientsData?.resourceId,
            )
        } else {
            null
        }

        // Private invoice item: the receiver type follows the group, with Department using
        // Receipt, Courier using DeliveryAddress and all others using RecipientsData. Unlike the
        // company item, it never shows a tax number or message.
        val privateInvoiceItem = if (!isCompany) {
            AddressDetailsItem(
                AddressDetailsItem.AddressReceiver.Invoice.Private(
                    isDebitNote,
                    when (shipmentGroupType) {
                        ShipmentGroupType.Department ->
                            AddressDetailsItem.AddressReceiver.Invoice.Private.Type.Receipt

                        ShipmentGroupType.Courier ->
                            AddressDetailsItem.AddressReceiver.Invoice.Private.Type.DeliveryAddress

                        else -> AddressDetailsItem.AddressReceiver.Invoice.Private.Type.RecipientsData
                    },
                    useOtherInvoiceData,
                ),
                if (invoiceData != null) {
                    if (isLoading) {
                        AddressDetailsItem.Details.Loading
                    } else {
                        AddressDetailsItem.Details.Data(
                            invoiceData.name,
                            invoiceData.address.street,
                            shipmentDetailsAddressPostCodeAndCityBuilder(
                                invoiceData.address.postCode,
                                invoiceData.address.city,
                            ),
                            null,
                            null,
                            null,
                        )
                    }
                } else {
                    AddressDetailsItem.Details.None(
                        isDebitNote,
                        AddressDetailsItem.Details.None.Type.PrivateInvoice,
                    )
                },
                null,
                if (isPrivateInvoiceError) AddressDetailsItem.State.Error else AddressDetailsItem.State.Default,
                invoiceData?.resourceId,
            )
        } else {
            null
        }

        // The count is the number of calendar days when above zero, else the number of regular
        // days; a count of 0 or 1 hides the item. Example: 0 calendar days and 1 regular day give
        // 1, so it is hidden. 5 calendar days and 2 regular days give 5, so it is shown.
        val deliveryDaysItem = if (
            deliveryCalendarDays.size.takeIf { it > 0 }.orDefault(deliveryDays.size) <= 1
        ) {
            null
        } else {
            // A missing group becomes Unknown, which matches no branch below, so no date range is
            // read from the shipment params.
            val groupType = shipmentGroupType.orDefault(ShipmentGroupType.Unknown)
            // Options are every regular day, keyed by its position, followed by at most one
            // calendar day.
            val options = buildList {
                val deliveryDaysDates = deliveryDays.map { it.deliveryDateRange }
                addAll(
                    deliveryDays.mapIndexed { index, day ->
                        DeliveryDayOption(day.deliveryDateRange, day.additionalFee, day.deliveryType, TextsExtractor.TextKey.Day(index))
                    },
                )
                // A calendar day is appended when the chosen dates are not among the regular delivery days
                val selectedDates = if (
                    selection.deliveryDates != null && !deliveryDaysDates.contains(selection.deliveryDates)
                ) {
                    // A pending date pick that is not a regular day is used as it is.
                    selection.deliveryDates
                } else {
                    // Otherwise the server's stored range for the current group is used, unless it
                    // equals one of the regular days and is therefore already listed.
                    val dates = when (groupType) {
                        ShipmentGroupType.Department ->
                            shipmentParams?.shipmentMethod?.department?.deliveryDateRange

                        ShipmentGroupType.Courier ->
                            shipmentParams?.shipmentMethod?.courier?.deliveryDateRange

                        ShipmentGroupType.InPost ->
                            shipmentParams?.shipmentMethod?.inPost?.deliveryDateRange

                        ShipmentGroupType.PolishPostDeliveryPoint ->
                            shipmentParams?.shipmentMethod?.polishPostDeliveryPoint?.deliveryDateRange

                        ShipmentGroupType.NeonetPickupPoint ->
                            shipmentParams?.shipmentMethod?.neonetPickupPoint?.deliveryDateRange

                        else -> null
                    }
                    if (deliveryDaysDates.contains(dates)) null else dates
                }
                // The key uses the day's position in the full calendar list, not in options.
                // Example: a range matching calendar entry 3 is appended as CalendarDay(3) after
                // the regular days. No match adds nothing.
                deliveryCalendarDays.firstOrNull { it.deliveryDateRange == selectedDates }?.let { calendarDay ->
                    add(
                        DeliveryDayOption(
                            calendarDay.deliveryDateRange,
                            calendarDay.additionalFee,
                            calendarDay.deliveryType,
                            TextsExtractor.TextKey.CalendarDay(deliveryCalendarDays.indexOf(calendarDay)),
                        ),
                    )
                }
            }
            // The formatted post code of the recipients address, or null when there is no address.
            val postCode = recipientsData?.address?.postCode?.let { postCodeFormatter.formatPostCode(it) }
            // The final flag is true when the calendar holds more days than the regular list.
            DeliveryDaysItem(
                postCode,
                options.map { option ->
                    val texts = checkoutManager.getCheckoutTexts(option.key)
                    // Same rule as the shipment rows: a pending date range decides while set;
                    // otherwise the option matching the server's stored range for the current
                    // group is selected.
                    val isSelected = if (selection.deliveryDates != null) {
                        selection.deliveryDates == option.dates
                    } else {
                        when (groupType) {
                            ShipmentGroupType.Department ->
                                shipmentParams?.shipmentMethod?.department?.deliveryDateRange == option.dates

                            ShipmentGroupType.Courier ->
                                shipmentParams?.shipmentMethod?.courier?.deliveryDateRange == option.dates

                            ShipmentGroupType.InPost ->
                                shipmentParams?.shipmentMethod?.inPost?.deliveryDateRange == option.dates

                            ShipmentGroupType.PolishPostDeliveryPoint ->
                                shipmentParams?.shipmentMethod?.polishPostDeliveryPoint?.deliveryDateRange == option.dates

                            ShipmentGroupType.NeonetPickupPoint ->
                                shipmentParams?.shipmentMethod?.neonetPickupPoint?.deliveryDateRange == option.dates

                            else -> false
                        }
                    }
                    // The first two checkout texts for the option's key become its two labels,
                    // with empty strings when missing.
                    DeliveryDay(
                        texts?.getOrNull(0) ?: "",
                        texts?.getOrNull(1) ?: "",
                        priceFormatter.formatPrice(option.price),
                        when (option.type) {
                            DeliveryType.Standard -> DeliveryDay.Badge.Standard
                            DeliveryType.LastCall -> DeliveryDay.Badge.LastCall
                            DeliveryType.Quickest -> DeliveryDay.Badge.Quickest
                            DeliveryType.Unknown -> null
                            null -> null
                        },
                        isSelected,
                        option.dates ?: emptyList(),
                        shipmentGroupType.orDefault(ShipmentGroupType.Unknown),
                        true,
                    )
                },
                deliveryCalendarDays.size > deliveryDays.size,
            )
        }

        // Shown only for the courier group with at least one shipper. Name and picture come from
        // the dictionary by shipper code, with an empty name when the code has no entry.
        val shippersItem = if (shipmentGroupType == ShipmentGroupType.Courier && shippers.isNotEmpty()) {
            ShippersItem(
                shippers.map { shipper ->
                    val code = shipper.code
                    val shipperResponse = dictionariesRepository.shippers[code]
                    // A pending shipper pick wins; otherwise the shipper stored in the server's
                    // courier params is selected.
                    val isSelected = if (selection.shipperCode != null) {
                        selection.shipperCode == code
                    } else {
                        shipmentParams?.shipmentMethod?.courier?.shipper == code
                    }
                    ShippersItem.Shipper(
                        shipperResponse?.name ?: "",
                        shipperResponse?.picture,
                        priceFormatter.formatPrice(shipper.price),
                        isSelected,
                        code,
                    )
                },
            )
        } else {
            null
        }

        // One item per applied card: amount used, current balance, balance after purchase and the
        // last four characters of the card number. A null number shows as empty, and a number
        // shorter than four shows whole. The raw number is the tag that onGiftCardRemoveClick
        // reads.
        val giftCardItems = if (giftCards.isNotEmpty()) {
            giftCards.map { giftCard ->
                GiftCardItem(
                    resource(
                        R.string.label_payment_gift_card_used_amount,
                        priceFormatter.formatPrice(giftCard.transactionAmount.roundToDecimals(2)).deferrableStringArg(),
                    ),
                    resource(
                        R.string.label_payment_gift_card_current_balance,
                        priceFormatter.formatPrice(giftCard.cardBalance).deferrableStringArg(),
                    ),
                    resource(
                        R.string.label_payment_gift_card_balance_after_purchase,
                        priceFormatter.formatPrice(giftCard.cardBalanceAfterTransaction).deferrableStringArg(),
                    ),
                    resource(
                        R.string.label_payment_gift_card_number,
                        (giftCard.cardNumber ?: "").takeLast(4).stringArg(),
                    ),
                    giftCard.cardNumber,
                )
            }
        } else {
            null
        }

        // True only when cards are applied and something is still left to pay.
        val isGiftCardPartialPayment = giftCards.isNotEmpty() && remainingAmount != null

        // Payment options need a real shipment group, at least one method, and either no applied
        // cards or an amount still to pay. Cards that cover the whole total leave the list null.
        val paymentItems = if (shipmentGroupType != null && shipmentGroupType != ShipmentGroupType.Unknown) {
            if ((giftCards.isEmpty() || remainingAmount != null) && paymentMethods.isNotEmpty()) {
                // Installment methods are removed here and added back as one group below. The
                // GiftCard option is offered only while no card is applied, and a description
                // shows only on the selected option when it is not blank.
                val items: MutableList<PaymentOption> = paymentMethods
                    .filter { !it.paymentMethodId.isInstallment() }
                    .mapNotNull { method ->
                        val definition = dictionariesRepository.paymentMethods[method.paymentMethodId]
                        // No regular option is selected while the installment group is open.
                        // Otherwise the pending payment choice wins, and failing that the server's
                        // method.
                        val isSelected = !selection.isInstallmentsSelected && if (selection.paymentMethodType != null) {
                            method.paymentMethodId == selection.paymentMethodType
                        } else {
                            paymentMethodType == method.paymentMethodId
                        }
                        when (method.paymentMethodId) {
                            PaymentMethodType.GiftCard -> if (giftCards.isEmpty()) {
                                PaymentOption.GiftCard(
                                    icon = definition?.picture,
                                    description = method.description.takeIf { isSelected && !it.isBlank() },
                                    selected = isSelected,
                                    disabled = false,
                                    tag = PaymentMethodType.GiftCard,
                                )
                            } else {
                                null
                            }

                            PaymentMethodType.Transfer -> PaymentOption.BankTransfer(
                                name = definition?.name ?: "",
                                icon = definition?.picture,
                                cost = priceFormatter.formatPrice(method.additionalFee),
                                description = method.description.takeIf { isSelected && !it.isBlank() },
                                selected = isSelected,
                                disabled = false,
                                tag = PaymentMethodType.Transfer,
                                selectedBankChannel = bankChannel,
                            )

                            else -> PaymentOption.Simple(
                                name = definition?.name ?: "",
                                icon = definition?.picture,
                                cost = priceFormatter.formatPrice(method.additionalFee),
                                description = method.description.takeIf { isSelected && !it.isBlank() },
                                selected = isSelected,
                                disabled = false,
                                tag = method.paymentMethodId,
                                testTag = if (method.paymentMethodId == PaymentMethodType.CashOnDelivery) {
                                    "payment_on_delivery"
                                } else {
                                    null
                                },
                            )
                        }
                    }
                    .toMutableList()

                // All installment methods are shown as one group at the place of the first of them
                val installmentIndex = paymentMethods.indexOfFirst { it.paymentMethodId.isInstallment() }
                // Example: methods Transfer, X, installment A, Y, installment B give items
                // Transfer, X, Y. The group is inserted at position 2, giving Transfer, X,
                // Installment, Y.
                if (installmentIndex != -1) {
                    val installmentMethods = paymentMethods.filter { it.paymentMethodId.isInstallment() }
                    // True when the server's method is an installment; a null method counts as
                    // false.
                    val isInstallmentPaymentSelected = (paymentMethodType?.isInstallment()).booleanOrFalse()
                    // A pending choice decides while set, otherwise the server's method does; an
                    // open installment group also marks the group selected.
                    val isInstallmentGroupSelected = (selection.paymentMethodType?.isInstallment())
                        .orDefault(isInstallmentPaymentSelected) || selection.isInstallmentsSelected
                    val installmentGroup = dictionariesRepository.paymentGroups[PaymentGroupType.Installment]
                    // The non-null assertion holds because isInstallmentPaymentSelected can be
                    // true only when paymentMethodType is not null.
                    val selectedInstallment = if (isInstallmentPaymentSelected) {
                        PaymentOption.Installment.Option(
                            installmentName ?: "",
                            dictionariesRepository.paymentMethods[paymentMethodType!!]?.picture,
                        )
                    } else {
                        null
                    }
                    // The badge shows when any credit line has a free installment; a null list
                    // counts as none.
                    val hasActiveCreditLine = (creditLines ?: emptyList()).any { it.freeInstallment }
                    // The group's cost is the fee of the first installment method. Its tag is the
                    // current installment method if there is one, else the first installment
                    // method, so a click on the group goes through onPaymentClick with an
                    // installment type.
                    items.add(
                        installmentIndex,
                        PaymentOption.Installment(
                            icon = installmentGroup?.picture,
                            cost = priceFormatter.formatPrice(installmentMethods.first().additionalFee),
                            description = null,
                            selected = isInstallmentGroupSelected,
                            selectedOption = selectedInstallment,
                            showFreeInstallmentBadge = hasActiveCreditLine,
                            tag = paymentMethodType
                                .takeIf { (it?.isInstallment()).booleanOrFalse() }
                                .orDefault(installmentMethods.first().paymentMethodId),
                        ),
                    )
                }

                items
            } else {
                null
            }
        } else {
            null
        }

        // This comes after the payment list is built, so without cards the remaining amount is
        // never shown; the list only needed it when cards were applied.
        if (giftCards.isEmpty()) {
            remainingAmount = null
        }

        // The first text for the key, or null when there is none.
        val paymentMessage = checkoutManager.getCheckoutTexts(TextsExtractor.TextKey.OnlyFastPaymentsAvailable)?.firstOrNull()
        val deliveryEstimateItem = deliveryEstimate?.let {
            DeliveryDateInfoItem(it.title, it.subtitle)
        }
        // The footer shows the formatted total, and its two leading flags are derived from
        // isLoading.
        val summaryItem = FooterState(
            !isLoading,
            isLoading,
            priceFormatter.formatPrice(totalPrice),
            null,
            null,
            null,
            null,
            null,
        )
        // invoiceDataState decides whether the insurance form shows its error.
        val insuranceItem = toInsuranceItem(insuranceParams, isInsuranceChecked)
        val summaryMessage = checkoutManager.getCheckoutTexts(TextsExtractor.TextKey.InstallmentsUnavailableForTranches)?.firstOrNull()

        ShipmentAndPaymentUIState(
            boxPromotionTimer,
            shipmentGroupItems,
            recipientTypeItem,
            companyInvoiceItem,
            recipientItem,
            privateInvoiceItem,
            deliveryDaysItem,
            shippersItem,
            giftCardItems,
            isGiftCardPartialPayment,
            paymentItems,
            remainingAmount,
            paymentMessage,
            deliveryEstimateItem,
            isLoading,
            summaryItem,
            dialogState,
            bottomSheet,
            insuranceItem,
            summaryMessage,
        )
    }

    /**
     * This runs after every property initializer above it, because Kotlin runs initializers and
     * init blocks in order of appearance. The flows that observeCheckout and loadInitialData use
     * exist by then.
     */
    init {
        observeCheckout()
        loadInitialData()
    }

    /**
     * Records RecipientDetails as the section reached, if it is further than the current one.
     */
    fun showRecipientDetails() {
        advanceSection(CheckoutSection.RecipientDetails)
    }

    /**
     * Asks the screen to scroll to the item with this key.
     */
    fun onCheckoutItemClick(key: CheckoutItemKey) {
        highlightItem(key)
    }

    /**
     * Reads the buyer type once: company buyers record CompanyDetails and private buyers
     * BillingDetails.
     */
    fun onInvoiceSectionSeen() {
        viewModelScope.launch {
            if (recipientTypeFlow.first() == RecipientType.Company) openCompanyDetails() else openBillingDetails()
        }
    }

    /**
     * Records ShippingDetails, if it is further than the current section, and tracks the start of
     * the summary.
     */
    fun goToShippingDetails() {
        advanceSection(
            CheckoutSection.ShippingDetails
        )
        checkoutManager.trackSummaryStarted()
    }

    /**
     * Checkout updates made through updateCheckout report a failure and show a snackbar without a
     * retry action.
     */
    fun onDepartmentPick(departmentId: String) {
        updateCheckout {
            checkoutManager.selectDepartment(departmentId)
        }
    }

    fun onDepartmentRemove() {
        updateCheckout {
            checkoutManager.removeDepartment()
        }
    }

    /**
     * Logs the section reached so far and starts over, so the next advanceSection accepts any
     * section.
     */
    fun clearCurrentSection() {
        checkoutSection?.let {
            analyticsEvents.logCheckoutSection(it)
        }
        checkoutSection = null
        // The handled event leaves the state, so the step's next showing does not repeat it.
        bottomSheet.value = null
    }

    /**
     * Clears only the insurance error flag; the invoice and recipient flags stay as they are.
     */
    fun resetProgress() {
        invoiceDataState.value = false
    }

    fun onPolishPostDeliveryPointPick(deliveryPointId: String) {
        updateCheckout {
            checkoutManager.selectPolishPostDeliveryPoint(deliveryPointId)
        }
    }

    fun onPolishPostDeliveryPointRemove() {
        updateCheckout {
            checkoutManager.removePolishPostDeliveryPoint()
        }
    }

    fun onNeonetPickupPointPick(pointId: String) {
        updateCheckout {
            checkoutManager.selectNeonetPickupPoint(pointId)
        }
    }

    fun onNeonetPickupPointRemove() {
        updateCheckout {
            checkoutManager.removeNeonetPickupPoint()
        }
    }

    fun onInPostPackStationPick(packStationId: String) {
        updateCheckout {
            checkoutManager.selectInPostPackStation(packStationId)
        }
    }

    fun onInPostPackStationRemove() {
        updateCheckout {
            checkoutManager.removeInPostPackStation()
        }
    }

    fun onGiftCardsClick() {
        highlightItem(CheckoutItemKey.GiftCards)
    }

    /**
     * Runs after the removal dialog opened by onGiftCardRemoveClick is confirmed. A failure is
     * reported and shown; a success shows the removal message.
     */
    fun onGiftCardRemoveConfirmed(giftCardNumber: String) {
        viewModelScope.launchWithLoadingCounter(loadingCounter) {
            when (val result = checkoutManager.removeGiftCard(giftCardNumber)) {
                is ResponseResult.Failure -> {
                    errorReporter.handleError(result.exception)
                    dialogState.value = result.exception.snackbarFromThrowable()
                }
                // Success messages share the dialog state with errors, so the snackbar channel
                // carries both.
                is ResponseResult.Success -> dialogState.value = R.string.basket_gift_card_removed.snackbarFromResource()
            }
        }
    }

    /**
     * Closing the open-group flag first lets uiState select the chosen option from
     * selectedPaymentMethodType. That value resets after the call whether it failed or not. A
     * failure snackbar here has no retry.
     */
    fun onInstallmentPaymentMethodSelected(installmentPaymentMethodType: PaymentMethodType) {
        isInstallmentsSelected.value = false
        selectedPaymentMethodType.value = installmentPaymentMethodType
        paymentJob = viewModelScope.launchWithLoadingCounter(loadingCounter) {
            checkoutManager.selectPayment(installmentPaymentMethodType).onFailure { exception ->
                errorReporter.handleError(exception)
                dialogState.value = exception.snackbarFromThrowable()
            }
            selectedPaymentMethodType.value = null
        }
    }

    /**
     * Tracks checkout start and records PaymentMethod, the last section, unless it is already
     * reached.
     */
    fun trackCheckoutScreen() {
        checkoutManager.trackCheckoutStarted()
        advanceSection(CheckoutSection.PaymentMethod)
    }

    fun onShipmentClick(item: ShipmentItem) {
        // A tag that is not a ShipmentGroupType selects nothing.
        val selectedType = item.tag as? ShipmentGroupType ?: return
        shipmentJob = viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // The clicked shipment group is already the selected one
            if (checkoutManager.shipmentGroupTypeFlow.first() != selectedType) {
                // Holds the type being selected only for the duration of the call.
                selectedShipmentGroupType.value = selectedType
                // On failure the reset below still runs, so the row falls back to the server's
                // group while the snackbar offers a retry.
                checkoutManager.selectShipment(selectedType).onFailure { exception ->
                    errorReporter.handleError(exception)
                    // The retry re-runs the whole click with the same item.
                    dialogState.value = exception.snackbarFromThrowable(action = { onShipmentClick(item) })
                }
                selectedShipmentGroupType.value = null
            }
        }
    }

    /**
     * Started as paymentJob. The pending shipper code is cleared after the call whatever its
     * outcome.
     */
    fun onShipperClick(shipper: ShippersItem.Shipper) {
        paymentJob = viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // Re-clicking the current shipper changes no state.
            if (checkoutManager.selectedShipperFlow.first() != shipper.code) {
                selectedShipperCode.value = shipper.code
                checkoutManager.selectShipper(shipper.code).onFailure { exception ->
                    errorReporter.handleError(exception)
                    dialogState.value = exception.snackbarFromThrowable(action = { onShipperClick(shipper) })
                }
                selectedShipperCode.value = null
            }
        }
    }

    /**
     * Uses the group carried by the clicked day. The pending range shows the day as selected until
     * the call ends, and a failure offers a retry with the same day.
     */
    fun onDeliveryDayClick(day: DeliveryDay) {
        shipmentJob = viewModelScope.launchWithLoadingCounter(loadingCounter) {
            selectedDeliveryDates.value = day.dateRange
            checkoutManager.selectDeliveryDay(day.shipmentGroupType, day.dateRange).onFailure { exception ->
                errorReporter.handleError(exception)
                dialogState.value = exception.snackbarFromThrowable(action = { onDeliveryDayClick(day) })
            }
            selectedDeliveryDates.value = null
        }
    }

    fun onPaymentClick(item: PaymentOption) {
        // The tag holds the payment method type the option stands for.
        val paymentType = item.tag as? PaymentMethodType ?: return
        paymentJob = viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // Example: the server's method is Transfer and the user taps the installment group.
            // That only opens the group. A second tap with the group open takes the else branch,
            // closes the group and calls selectPayment for the installment type.
            val oldPayment = checkoutManager.paymentParamsFlow.first()?.paymentMethodId
            // Switching to an installment method only opens the installment group here
            if (paymentType.isInstallment() && oldPayment?.isInstallment() != true && !isInstallmentsSelected.value) {
                isInstallmentsSelected.value = true
            } else {
                isInstallmentsSelected.value = false
                if (oldPayment != paymentType) {
                    selectedPaymentMethodType.value = paymentType
                    checkoutManager.selectPayment(paymentType).onFailure { exception ->
                        errorReporter.handleError(exception)
                        dialogState.value = exception.snackbarFromThrowable(action = { onPaymentClick(item) })
                    }
                    selectedPaymentMethodType.value = null
                }
            }
        }
    }

    /**
     * A delivery day picked on the delivery days screen; no dates leave the checkout as it is.
     */
    fun onDeliveryDaySelected(dateRange: List<Instant>?) {
        if (dateRange == null) return
        shipmentJob = viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // Without a current group on the server nothing is sent, and the pending dates are
            // never set.
            val shipmentGroupType = checkoutManager.shipmentGroupTypeFlow.first() ?: return@launchWithLoadingCounter
            selectedDeliveryDates.value = dateRange
            checkoutManager.selectDeliveryDay(shipmentGroupType, dateRange).onFailure { exception ->
                errorReporter.handleError(exception)
                dialogState.value = exception.snackbarFromThrowable(action = { onDeliveryDaySelected(dateRange) })
            }
            selectedDeliveryDates.value = null
        }
    }

    fun onAccountNumberSet() {
        // This refresh runs without the loading counter, so no loading indicator is shown.
        viewModelScope.launch {
            checkoutManager.refreshCheckout().onFailure { exception ->
                errorReporter.handleError(exception)
                dialogState.value = exception.snackbarFromThrowable()
            }
        }
    }

    /**
     * Switching buyer type goes straight to the manager, and a failure snackbar has no retry.
     */
    fun onRecipientClick(recipientType: RecipientType) {
        viewModelScope.launchWithLoadingCounter(loadingCounter) {
            checkoutManager.setRecipientType(recipientType).onFailure { exception ->
                errorReporter.handleError(exception)
                dialogState.value = exception.snackbarFromThrowable()
            }
        }
    }

    fun onChooseOtherDeliveryDayClick() {
        viewModelScope.launch {
            val recipientsData = checkoutManager.recipientsDataFlow.first()
            val shipmentGroupType = checkoutManager.shipmentGroupTypeFlow.first()
            // A missing delivery address sends an empty post code, and a missing group sends
            // ShipmentGroupType.Unknown.
            navigateTo(
                CheckoutRoutes.openDeliveryDays(
                    postCode = recipientsData?.address?.postCode?.let { postCode ->
                        postCodeFormatter.formatPostCode(postCode)
                    } ?: "",
                    shipmentGroupType = shipmentGroupType ?: ShipmentGroupType.Unknown,
                )
            )
        }
    }

    fun onFillInsuranceDataButtonClick() {
        viewModelScope.launch {
            // Company recipients get the REGON form and private consumers the PESEL form.
            navigateTo(CheckoutRoutes.openFillInsuranceData(fillInsuranceDataType()))
        }
    }

    /**
     * Uses the same REGON or PESEL choice as onFillInsuranceDataButtonClick.
     */
    fun onFillInsuranceDataInfoClick() {
        viewModelScope.launch {
            navigateTo(CheckoutRoutes.openAccountNumberCreatedInfo(fillInsuranceDataType()))
        }
    }

    fun onFillInsuranceDataRemoveAccountNumberClick() {
        viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // refreshCheckout runs only after clearCheckout succeeds, so both failures reach the
            // same reporting path.
            val result = when (val clearResult = checkoutRepository.clearCheckout()) {
                is ResponseResult.Failure -> clearResult
                is ResponseResult.Success -> checkoutManager.refreshCheckout()
            }
            result.onFailure { exception ->
                errorReporter.handleError(exception)
                dialogState.value = exception.snackbarFromThrowable()
            }
        }
    }

    fun onDepartmentOpeningHoursDetailsClick(item: ShipmentDetailsItem) {
        viewModelScope.launch {
            // Navigates only when the shipment has a department. Each opening-hours entry becomes
            // its own line in one string.
            checkoutManager.shipmentParamsFlow.first()?.shipmentMethod?.department?.selectedDepartment?.let { department ->
                navigateTo(
                    CheckoutRoutes.openDepartmentHours(department.name, department.openHours.joinToString("\n"))
                )
            }
        }
    }

    fun onPaymentInstallmentOptionChangeClick() {
        viewModelScope.launch {
            // A missing credit line list opens the dialog without installment options
            val creditLineIds = ArrayList((checkoutManager.creditLinesFlow.first() ?: emptyList()).map(CreditLineData::id))
            navigateTo(
                CheckoutRoutes.openInstallmentDialog(
                    InstallmentDialogRoute.Options(
                        creditLineIds,
                        checkoutManager.totalAmountFlow.first(),
                        InstallmentRequestingFragment.Checkout,
                    )
                )
            )
        }
    }

    /**
     * Default data types other than recipients data and invoice are ignored.
     */
    fun onDefaultDataAdded(defaultDataType: DefaultDataType, dataId: String) {
        when (defaultDataType) {
            is DefaultDataType.RecipientsData -> {
                dialogState.value = R.string.default_recipients_data_added.snackbarFromResource()
                // This job is not counted in loadingCounter, so it shows no loading.
                viewModelScope.launch {
                    // Success clears the recipients error flag that a failed proceed check set.
                    checkoutManager.selectRecipientsData(dataId)
                        .onSuccess { isPaymentLoading.value = false }
                        .onFailure { exception ->
                            errorReporter.handleError(exception)
                            dialogState.value = exception.snackbarFromThrowable()
                        }
                }
            }

            is DefaultDataType.Invoice -> {
                dialogState.value = R.string.default_invoice_added.snackbarFromResource()
                // Only PrivateConsumer counts as a consumer invoice. Every other type is sent with
                // forPrivateConsumer = false.
                val consumer = defaultDataType.type == DefaultDataType.Invoice.Type.PrivateConsumer
                viewModelScope.launch {
                    checkoutManager.selectInvoiceParams(dataId, consumer)
                        .onSuccess {
                            // A consumer invoice clears the private invoice error, any other the
                            // company invoice error.
                            if (consumer) invoiceState.value = false else companyInvoiceErrorState.value = false
                        }
                        .onFailure { exception ->
                            errorReporter.handleError(exception)
                            dialogState.value = exception.snackbarFromThrowable()
                        }
                }
            }

            else -> Unit
        }
    }

    /**
     * The item's dataId is passed as the entry to preselect.
     */
    internal fun onAddressDetailsClick(item: AddressDetailsItem) = openRecipientsDefaultData(item.dataId)

    /**
     * Private invoice receivers open consumer invoices and every other invoice receiver opens
     * company invoices.
     */
    internal fun onInvoiceAddressSelected(item: AddressDetailsItem) {
        openInvoicesDefaultData(item.receiver is AddressDetailsItem.AddressReceiver.Invoice.Private, item.dataId)
    }

    /**
     * The default data request carries the client kind, the current group (Unknown when none) and
     * the preselected id.
     */
    private fun openInvoicesDefaultData(isPrivateClient: Boolean, currentChoosedId: String?) {
        viewModelScope.launch {
            val shipmentGroupType = checkoutManager.shipmentGroupTypeFlow.first()
            navigateTo(
                NavigationRoutes.defaultData(
                    DefaultDataType.Invoice(
                        if (isPrivateClient) {
                            DefaultDataType.Invoice.Type.PrivateConsumer
                        } else {
                            DefaultDataType.Invoice.Type.Company
                        }
                    ),
                    DefaultDataRequestingFragment.Checkout(
                        isPrivateClient,
                        shipmentGroupType.orDefault(ShipmentGroupType.Unknown),
                        currentChoosedId,
                        emptyList()
                    )
                )
            )
        }
    }

    /**
     * Only PrivateConsumer counts as a private client here. The raw group, possibly null, goes
     * into RecipientsData, while the request carries Unknown for a missing group.
     */
    private fun openRecipientsDefaultData(currentChoosedId: String?) {
        viewModelScope.launch {
            val shipmentGroupTypeData = checkoutManager.shipmentGroupTypeFlow.first()
            val recipientType = recipientTypeFlow.first()
            navigateTo(
                NavigationRoutes.defaultData(
                    DefaultDataType.RecipientsData(shipmentGroupTypeData),
                    DefaultDataRequestingFragment.Checkout(
                        recipientType == RecipientType.PrivateConsumer,
                        shipmentGroupTypeData.orDefault(ShipmentGroupType.Unknown),
                        currentChoosedId,
                        emptyList()
                    )
                )
            )
        }
    }

    /**
     * Reads the buyer type once; the when covers both recipient types.
     */
    private suspend fun fillInsuranceDataType(): FillInsuranceDataType =
        when (recipientTypeFlow.first()) {
            RecipientType.Company -> FillInsuranceDataType.Regon
            RecipientType.PrivateConsumer -> FillInsuranceDataType.Pesel
        }

    /**
     * Has the same effect as onMessageShown.
     */
    fun clearDialogState() {
        dialogState.value = null
    }

    fun onMessageShown() {
        dialogState.value = null
    }

    /**
     * Tracks checkout start. DeliveryMethod is the lowest section, so it takes effect only when no
     * section is recorded yet.
     */
    fun onScreenStarted() {
        checkoutManager.trackCheckoutStarted()
        advanceSection(CheckoutSection.DeliveryMethod)
    }

    /**
     * Logs the section reached, if any, before the screen goes away.
     */
    fun onScreenDestroyed() {
        clearCurrentSection()
    }

    /**
     * Has an effect only when no section is recorded yet, since every other section ranks higher.
     */
    fun onLastShipmentShown() {
        advanceSection(CheckoutSection.DeliveryMethod)
    }

    /**
     * BuyingAs replaces only an empty section or DeliveryMethod.
     */
    fun onRecipientTypeChooserShown() {
        advanceSection(CheckoutSection.BuyingAs)
    }

    fun onDeliveryDaysShown() {
        advanceSection(CheckoutSection.ShippingDetails)
    }

    /**
     * Runs the action of the message on screen (its retry) and clears the message.
     */
    fun onSnackbarActionClick() {
        // The message is cleared before its action runs, so a retry that fails again and sets a
        // new message is not wiped by the clearing. The action is invoked with null.
        val message = dialogState.value
        dialogState.value = null
        message?.action?.invoke(null)
    }

    /**
     * Recipients or invoice data were chosen or removed on the default data screens: a removed
     * entry is taken out of the checkout, a chosen one goes into it; other data reads it again.
     */
    fun onDefaultDataUpdated(defaultDataType: DefaultDataType, dataId: String, removed: Boolean) {
        // removed is checked first, so a removed invoice or recipients entry goes to
        // handleRemovedDefaultData, never to a select call.
        updateCheckout {
            when {
                removed -> checkoutManager.handleRemovedDefaultData(dataId, defaultDataType)
                defaultDataType is DefaultDataType.Invoice ->
                    checkoutManager.selectInvoiceParams(dataId, defaultDataType.type == DefaultDataType.Invoice.Type.PrivateConsumer)
                defaultDataType is DefaultDataType.RecipientsData -> checkoutManager.selectRecipientsData(dataId)
                else -> checkoutManager.refreshCheckout()
            }
        }
    }

    /**
     * Picks the point, department or address of the chosen shipment group.
     */
    fun onChooseShipmentDetailsClick(item: ShipmentDetailsItem) = openShipmentDetails(item.shipmentGroupType, null)

    /**
     * A dataId is passed only when the item already shows data, so the picker can preselect it.
     */
    fun onChangeShipmentDetailsClick(item: ShipmentDetailsItem) =
        openShipmentDetails(item.shipmentGroupType, (item.type as? ShipmentDetailsType.Data)?.dataId)

    /**
     * Department opens the departments screen, point groups open the map for their provider, the
     * courier opens recipients data, and e-mail or Unknown does nothing.
     */
    private fun openShipmentDetails(shipmentGroupType: ShipmentGroupType, selectedId: String?) {
        when (shipmentGroupType) {
            ShipmentGroupType.Department -> navigateTo(CheckoutRoutes.openUserDefaultsDepartments(selectedId))
            ShipmentGroupType.InPost -> openDeliveryPoints(DeliveryPointsProvider.InPost, shipmentGroupType)
            ShipmentGroupType.PolishPostDeliveryPoint -> openDeliveryPoints(DeliveryPointsProvider.PolishPost, shipmentGroupType)
            ShipmentGroupType.NeonetPickupPoint -> openDeliveryPoints(DeliveryPointsProvider.Neonet, shipmentGroupType)
            ShipmentGroupType.Courier -> openRecipientsDefaultData(selectedId)
            ShipmentGroupType.Email, ShipmentGroupType.Unknown -> Unit
        }
    }

    /**
     * Unlike navigateTo, which sends an Action with NavDirections, this sends a Destination route
     * with an empty list and the group.
     */
    private fun openDeliveryPoints(provider: DeliveryPointsProvider, shipmentGroupType: ShipmentGroupType) {
        emitCommand(
            NavigationCommand.Destination(
                NavigationRoute.DeliveryPointsMap(provider, emptyList(), shipmentGroupType)
            )
        )
    }

    /**
     * An item whose tag is not a String is ignored. Removal happens only after confirmation, in
     * onGiftCardRemoveConfirmed.
     */
    internal fun onGiftCardRemoveClick(item: GiftCardItem) {
        val cardNumber = item.tag as? String ?: return
        bottomSheet.value = ViewEvent.ShowRemoveGiftCardDialog(cardNumber)
    }

    // Opens a screen or drawer over the checkout, which stays on the back stack beneath it.
    private fun navigateTo(directions: NavDirections) {
        emitCommand(NavigationCommand.Action(directions))
    }

    fun onPaymentAddGiftCardClick() {
        navigateTo(CheckoutRoutes.openAddGiftCardDrawer())
    }

    fun onPaymentSelectBankClick() {
        navigateTo(CheckoutRoutes.openSelectBank(false))
    }

    /**
     * Sets the expanded flag to the opposite of what the clicked item shows.
     */
    internal fun onPaymentDisabledSectionClick(item: PaymentDisabledSectionItem) {
        arePaymentMethodsExpanded.value = !item.expanded
    }

    // Collects all checkout requirements and either opens the summary or points the user
    // at the first requirement that is still missing.
    fun onProceedClick() {
        // Alerts are cleared in a separate coroutine that this check does not wait for.
        clearAllBasketMessages()
        viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // The checkout is fetched once; every check except the shipment group reads this one
            // snapshot.
            val checkout = checkoutManager.getCheckout()
            val useOtherInvoiceData = useOtherInvoiceDataForPrivateConsumerStore.observe().first()

            // The seven results fill ProceedRequirements in constructor order: shipment method,
            // shipment details, company invoice, recipient details, private invoice, payment and
            // insurance.
            ResponseResults.zip7With(
                checkoutManager.shipmentGroupTypeFlow.firstAsResult().mapCatching { it != null && it != ShipmentGroupType.Unknown },
                checkout.mapCatching { ShipmentDetailsChecker(it.params.shipmentParams, it.allowedFeatures.shippers, it.allowedFeatures.deliveryCalendar.filter(DeliveryCalendarDayV3::isAvailable)) },
                checkout.mapCatching { invoiceDataSpecified(it.params.buyerType == BuyerType.Company, it.params.invoiceParams != null) },
                checkout.mapCatching { it.alerts.none { alert -> checkoutManager.isIncompleteAlertCode(alert.code) } },
                checkout.mapCatching {
                    // Company buyers always pass this check. For a private buyer, invoice data is
                    // needed only when useOtherInvoiceData is on. Example: data present with the
                    // flag off gives YesButRemoveBecauseNotNeeded, which passes and later removes
                    // the data.
                    if (it.params.buyerType == BuyerType.Company) {
                        ProceedRequirements.InvoiceDataSpecified.Yes
                    } else {
                        invoiceDataSpecified(useOtherInvoiceData, it.params.invoiceParams != null)
                    }
                },
                checkout.mapCatching { paymentMethodSpecified(it.params.paymentParams) },
                checkout.mapCatching { !(it.params.insuranceParams.isAccountNumberRequired && !it.params.insuranceParams.isAccountNumberCreated) },
                ::ProceedRequirements
            ).map<Unit> { proceedRequirements ->
                try {
                    // The first failing check in this order wins. Insurance is checked before
                    // payment, although it comes last in the constructor. Each failure logs its
                    // analytics section and becomes a failure holding a RequirementsException.
                    if (!proceedRequirements.canProceed()) {
                        // check shipment method
                        when {
                            !proceedRequirements.shipmentMethodSelected -> {
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.DeliveryMethod)
                                RequirementsException.ShipmentMethodNotSelected.toFailure()
                            }
                            !proceedRequirements.hasShipmentDetails() -> {
                                // check shipment details
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.DeliveryMethod)
                                when (proceedRequirements.shipmentDetailsSpecified) {
                                    ProceedRequirements.ShipmentDetailsSpecified.MissingDepartment -> RequirementsException.DepartmentNotSelected
                                    ProceedRequirements.ShipmentDetailsSpecified.MissingInPostPackStation -> RequirementsException.InPostPackStationNotSelected
                                    ProceedRequirements.ShipmentDetailsSpecified.MissingPolishPostDeliveryPoint -> RequirementsException.PolishPostDeliveryPointNotSelected
                                    ProceedRequirements.ShipmentDetailsSpecified.MissingNeonetPickupPoint -> RequirementsException.NeonetPickupPointNotSelected
                                    ProceedRequirements.ShipmentDetailsSpecified.MissingCourierShipper -> RequirementsException.CourierShipperNotSelected
                                    ProceedRequirements.ShipmentDetailsSpecified.MissingCourierDeliveryDay -> RequirementsException.CourierDeliveryDayNotSelected
                                    else -> {
                                        // The thrown exception is caught by the surrounding try
                                        // and becomes a failure, which reaches the generic
                                        // reporting branch below.
                                        throw IllegalStateException("Unsupported shipmentDetailsSpecified condition: ${proceedRequirements.shipmentDetailsSpecified}")
                                    }
                                }.toFailure()
                            }
                            !proceedRequirements.hasCompanyInvoice() -> {
                                // check company invoice
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.CompanyDetails)
                                RequirementsException.CompanyInvoiceNotProvided.toFailure()
                            }
                            !proceedRequirements.recipientsDetailsProvided -> {
                                // check recipient details
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.RecipientDetails)
                                RequirementsException.RecipientsDetailsNotProvided.toFailure()
                            }
                            !proceedRequirements.hasPrivateConsumerInvoice() -> {
                                // check private invoice
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.BillingDetails)
                                RequirementsException.PrivateConsumerInvoiceNotProvided.toFailure()
                            }
                            !proceedRequirements.insuranceDataProvided -> {
                                // check insurance data
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.InsuranceData)
                                RequirementsException.InsuranceDataNotProvided.toFailure()
                            }
                            !proceedRequirements.hasPaymentMethod() -> {
                                // check payment method
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.PaymentMethod)
                                when (proceedRequirements.paymentMethodProvided) {
                                    // Whether an installment group is open travels inside the
                                    // exception. It later decides between the installment-option
                                    // message and the payment-method message.
                                    ProceedRequirements.PaymentMethodSpecified.No -> RequirementsException.PaymentMethodNotSelected(isInstallmentsSelected.value)
                                    ProceedRequirements.PaymentMethodSpecified.GiftCardNotProvided -> RequirementsException.GiftCardNotProvided
                                    ProceedRequirements.PaymentMethodSpecified.BankNotProvided -> RequirementsException.BankNotProvided
                                    else -> throw IllegalStateException("Unsupported paymentMethodProvided condition: ${proceedRequirements.paymentMethodProvided}")
                                }.toFailure()
                            }
                            else -> {
                                IllegalStateException("Unsupported requirement condition").toFailure()
                            }
                        }
                    } else when (proceedRequirements.privateConsumerInvoiceProvided) {
                        // The removal's result becomes the outcome, so a failed removal shows an
                        // error instead of opening the summary.
                        ProceedRequirements.InvoiceDataSpecified.YesButRemoveBecauseNotNeeded -> {
                            checkoutManager.removeInvoiceParams()
                        }
                        else -> {
                            successUnit()
                        }
                    }
                } catch (e: Exception) {
                    // Turns anything thrown inside the checks into a failure that is handled like
                    // any other.
                    ResponseResult.Failure(e)
                }
            }.onSuccess {
                // Opening the summary is requested through the same event channel as scroll
                // requests.
                bottomSheet.value = ViewEvent.OpenSummary
            }.onFailure { ex ->
                when {
                    // Requirement failures are not sent to errorReporter. Company invoice,
                    // recipients, private invoice and insurance gaps set their error flags and
                    // scroll instead of showing a message.
                    ex is RequirementsException -> {
                        when (ex) {
                            RequirementsException.ShipmentMethodNotSelected -> {
                                // toggle shipment group
                                highlightItem(CheckoutItemKey.Shipments)
                                dialogState.value = UIMessage(resource(R.string.error_shipment_method_not_selected))
                            }
                            RequirementsException.DepartmentNotSelected -> {
                                // toggle shipment group
                                highlightItem(CheckoutItemKey.Shipments)
                                dialogState.value = UIMessage(resource(R.string.error_shipment_department_not_selected))
                            }
                            RequirementsException.InPostPackStationNotSelected -> {
                                // toggle shipment group
                                highlightItem(CheckoutItemKey.Shipments)
                                dialogState.value = UIMessage(resource(R.string.error_shipment_inpost_pack_station_not_selected))
                            }
                            RequirementsException.PolishPostDeliveryPointNotSelected -> {
                                // toggle shipment group
                                highlightItem(CheckoutItemKey.Shipments)
                                dialogState.value = UIMessage(resource(R.string.error_shipment_polish_post_delivery_point_not_selected))
                            }
                            RequirementsException.NeonetPickupPointNotSelected -> {
                                // toggle shipment group
                                highlightItem(CheckoutItemKey.Shipments)
                                dialogState.value = R.string.error_shipment_neonet_pickup_point_not_selected.snackbarFromResource()
                            }
                            RequirementsException.CourierShipperNotSelected -> {
                                // toggle shipper group
                                highlightItem(CheckoutItemKey.Shippers)
                                dialogState.value = R.string.error_shipment_courier_shipper_not_selected.snackbarFromResource()
                            }
                            RequirementsException.CourierDeliveryDayNotSelected -> {
                                // toggle delivery day group
                                highlightItem(CheckoutItemKey.DeliveryDays)
                                dialogState.value = R.string.error_shipment_courier_delivery_day_not_selected.snackbarFromResource()
                            }
                            RequirementsException.CompanyInvoiceNotProvided -> {
                                companyInvoiceErrorState.value = true
                                // toggle company invoice group
                                highlightItem(CheckoutItemKey.CompanyInvoice)
                            }
                            RequirementsException.RecipientsDetailsNotProvided -> {
                                // This is the flag that uiState reads as isRecipientsDataError,
                                // marking the recipient item as an error.
                                isPaymentLoading.value = true
                                // toggle recipient data group
                                highlightItem(CheckoutItemKey.RecipientsDetails)
                            }
                            RequirementsException.PrivateConsumerInvoiceNotProvided -> {
                                invoiceState.value = true
                                // toggle private consumer invoice group
                                highlightItem(CheckoutItemKey.PrivateConsumerInvoice)
                            }
                            RequirementsException.InsuranceDataNotProvided -> {
                                invoiceDataState.value = true
                                // toggle insurance data group
                                highlightItem(CheckoutItemKey.FillInsuranceData)
                            }
                            is RequirementsException.PaymentMethodNotSelected -> {
                                // toggle payment group
                                highlightItem(CheckoutItemKey.Payments)
                                dialogState.value = UIMessage(
                                    if (ex.isInstallmentPayment) {
                                        resource(R.string.label_choose_installment_option)
                                    } else {
                                        resource(R.string.label_choose_payment_method)
                                    }
                                )
                            }
                            RequirementsException.GiftCardNotProvided -> {
                                // toggle payment group
                                highlightItem(CheckoutItemKey.Payments)
                                dialogState.value = R.string.checkout_gift_card_not_provided.snackbarFromResource()
                            }
                            RequirementsException.BankNotProvided -> {
                                // toggle payment group
                                highlightItem(CheckoutItemKey.Payments)
                                dialogState.value = R.string.checkout_bank_not_provided.snackbarFromResource()
                            }
                        }
                    }
                    // API errors show the server's message, or empty text when it has none, and
                    // are not sent to errorReporter.
                    ex is ApiErrorException -> {
                        // show error
                        dialogState.value = ex.message.orEmpty().snackbarFromText()
                    }
                    else -> {
                        // Any other failure, including a thrown IllegalStateException, is reported
                        // and shown as a snackbar.
                        errorReporter.handleError(ex)
                        dialogState.value = ex.snackbarFromThrowable()
                    }
                }
            }.exhaustive
        }
    }

    // Invoice data that is needed must be there; data that is there but no longer needed is
    // removed before the summary opens.
    private fun invoiceDataSpecified(isNeeded: Boolean, isGiven: Boolean) = when {
        // Needed and given gives Yes; needed and missing gives No; given but not needed gives
        // YesButRemoveBecauseNotNeeded; neither gives Yes.
        isNeeded -> if (isGiven) ProceedRequirements.InvoiceDataSpecified.Yes else ProceedRequirements.InvoiceDataSpecified.No
        isGiven -> ProceedRequirements.InvoiceDataSpecified.YesButRemoveBecauseNotNeeded
        else -> ProceedRequirements.InvoiceDataSpecified.Yes
    }

    // A gift card payment needs a card and a transfer its bank; an installment group opened with
    // no option chosen leaves the payment to be chosen.
    private fun paymentMethodSpecified(params: PaymentParamsResponseV3?) = when {
        // A missing payment params object and an Unknown method both count as no choice.
        params == null || params.paymentMethodId == PaymentMethodType.Unknown -> ProceedRequirements.PaymentMethodSpecified.No
        params.paymentMethodId == PaymentMethodType.GiftCard -> if (params.giftCardPayments.isNullOrEmpty()) {
            ProceedRequirements.PaymentMethodSpecified.GiftCardNotProvided
        } else {
            ProceedRequirements.PaymentMethodSpecified.Yes
        }
        params.paymentMethodId == PaymentMethodType.Transfer -> if (params.transferPayment == null) {
            ProceedRequirements.PaymentMethodSpecified.BankNotProvided
        } else {
            ProceedRequirements.PaymentMethodSpecified.Yes
        }
        // This check comes after the GiftCard and Transfer branches, so those two methods pass on
        // their own data even while the installment group is open.
        isInstallmentsSelected.value -> ProceedRequirements.PaymentMethodSpecified.No
        else -> ProceedRequirements.PaymentMethodSpecified.Yes
    }

    private fun clearAllBasketMessages() {
        viewModelScope.launch {
            checkoutManager.cancelAllAlerts()
        }
    }

    /**
     * Recipient receivers open recipients data; invoice receivers go through
     * onInvoiceAddressSelected.
     */
    internal fun onAddressItemClick(item: AddressDetailsItem) = when (item.receiver) {
        is AddressDetailsItem.AddressReceiver.Recipient -> openRecipientsDefaultData(item.dataId)
        is AddressDetailsItem.AddressReceiver.Invoice -> onInvoiceAddressSelected(item)
    }

    /**
     * Opens recipients data with nothing preselected.
     */
    fun onRecipientsDetailsAddClick() = openRecipientsDefaultData(null)

    /**
     * The private consumer's "other invoice data" checkbox.
     */
    fun setRefreshBasket(useOtherInvoiceData: Boolean) {
        // Passes the private consumer's choice to the manager; uiState gets the current value from
        // useOtherInvoiceDataForPrivateConsumerStore.
        checkoutManager.setOtherInvoiceDataForPrivateConsumer(useOtherInvoiceData)
    }

    /**
     * Hides the insurance form's error until the next failed proceed check.
     */
    fun onFillInsuranceDataAlertCloseClick() {
        invoiceDataState.value = false
    }

    /**
     * Runs one checkout change while the loading counter is held. A failure is reported and shown
     * as a snackbar.
     */
    private fun updateCheckout(block: suspend () -> ResponseResult<*>) {
        // Every call replaces shipmentJob, including calls for invoice and recipients data.
        shipmentJob = viewModelScope.launchWithLoadingCounter(loadingCounter) {
            block().onFailure { exception ->
                errorReporter.handleError(exception)
                dialogState.value = exception.snackbarFromThrowable()
            }
        }
    }

    private fun advanceSection(section: CheckoutSection) {
        // Example: with ShippingDetails (5) recorded, BuyingAs (1) is ignored and PaymentMethod
        // (6) is taken. With nothing recorded the current index counts as -1, so any section is
        // taken.
        if ((checkoutSection?.sectionIndex() ?: -1) < section.sectionIndex()) {
            checkoutSection = section
        }
    }

    private fun openBillingDetails() {
        advanceSection(CheckoutSection.BillingDetails)
    }

    private fun openCompanyDetails() {
        advanceSection(CheckoutSection.CompanyDetails)
    }

    /**
     * The scroll request replaces any event still pending in bottomSheet.
     */
    private fun highlightItem(itemKey: CheckoutItemKey) {
        bottomSheet.value = ViewEvent.ScrollToItem(itemKey)
    }

    /**
     * The order of these indexes is the order advanceSection enforces; adding a section needs a
     * new index here.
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

    /**
     * A checkout that asks for a basket refresh (an obsolete basket or a passed cutoff) sends the
     * user back to the basket.
     */
    private fun observeCheckout() {
        // Collects for the lifetime of viewModelScope. Only non-null causes produce an event, and
        // that event asks for the basket to be refreshed.
        viewModelScope.launch {
            checkoutManager.basketRefreshCause.collect { cause ->
                if (cause != null) {
                    bottomSheet.value = ViewEvent.OpenBasket(refreshBasket = true, cause = cause)
                }
            }
        }
    }

    private fun loadInitialData() {
        // Without the constructor flag no refresh starts here, and the screen shows whatever the
        // manager already holds.
        if (!forceInitialCheckoutRefresh) return
        // Cancels an earlier refresh before starting a new one.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // A failed initial refresh is reported but shows no message.
            checkoutManager.refreshCheckout().onFailure { exception ->
                errorReporter.handleError(exception)
            }
        }
    }

    /**
     * Department counts as a delivery point here, so a selected department also shows its loading
     * details.
     */
    private fun ShipmentGroupType.isDeliveryPoint(): Boolean = this == ShipmentGroupType.InPost ||
        this == ShipmentGroupType.PolishPostDeliveryPoint ||
        this == ShipmentGroupType.NeonetPickupPoint ||
        this == ShipmentGroupType.Department

    /**
     * Builds one shipment row from the dictionary entry for the group (title, with empty text when
     * missing, and icon), its price among the allowed groups, and the details for the selected
     * row.
     */
    private fun toShipmentGroupItem(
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
        val shipmentGroups = dictionariesRepository.shipmentGroups
        val group = shipmentGroups[shipmentGroupType]
        val title = group?.name.orEmpty()
        val icon = group?.picture
        // The price is zero when allowedShipmentGroups is null or lacks this group kind.
        val price = priceFormatter.formatPrice(
            (allowedShipmentGroups.orEmpty().find { it.groupType == shipmentGroupType })?.price ?: 0.0,
        )
        // Loading details win over everything else. A courier row shows the extra info item only
        // while no recipients data exists, and groups without a branch show no details.
        val shipmentDetails = if (showShipmentDetails) when {
            processingShipmentDetails -> ShipmentDetailsItem(ShipmentDetailsType.Loading, shipmentGroupType)
            shipmentGroupType == ShipmentGroupType.Courier ->
                if (!areRecipientsDataProvided) {
                    ShipmentDetailsItem(ShipmentDetailsType.CourierAdditionalInfo, shipmentGroupType)
                } else {
                    null
                }

            // The name is the point's type label, a space and its id. Example: label X and id 7
            // give "X 7"; a null label gives just "7".
            shipmentGroupType == ShipmentGroupType.InPost -> ShipmentDetailsItem(
                when (val selectedPoint =
                    selectedShipmentParams?.shipmentMethod?.inPost?.selectedPoint) {
                    null -> ShipmentDetailsType.Choose(
                        buttonLabel = resource(R.string.basket_shipment_choose_inpost_packstation),
                    )

                    else -> ShipmentDetailsType.Data(
                        name = "${selectedPoint.typeLabel?.plus(String.SPACE).orEmpty()}${selectedPoint.id}",
                        addressStreetAndBuildingNumber = selectedPoint.address.street,
                        addressPostCodeAndCity = shipmentDetailsAddressPostCodeAndCityBuilder(selectedPoint.address.postCode, selectedPoint.address.city),
                        addressAdditionalDescription = selectedPoint.description,
                        showDepartmentOpeningHours = false,
                        dataId = selectedPoint.id,
                    )
                },
                shipmentGroupType,
            )

            // Only department details enable the opening hours button, which leads to
            // onDepartmentOpeningHoursDetailsClick.
            shipmentGroupType == ShipmentGroupType.Department -> ShipmentDetailsItem(
                when (val selectedPoint =
                    selectedShipmentParams?.shipmentMethod?.department?.selectedDepartment) {
                    null -> ShipmentDetailsType.Choose(
                        buttonLabel = resource(R.string.basket_shipment_choose_department),
                    )

                    else -> ShipmentDetailsType.Data(
                        name = selectedPoint.name,
                        addressStreetAndBuildingNumber = selectedPoint.address.street,
                        addressPostCodeAndCity = shipmentDetailsAddressPostCodeAndCityBuilder(selectedPoint.address.postCode, selectedPoint.address.city),
                        addressAdditionalDescription = null,
                        showDepartmentOpeningHours = true,
                        dataId = selectedPoint.id,
                    )
                },
                shipmentGroupType,
            )

            // The point's description, empty when missing, is used both as its name and as its
            // extra description.
            shipmentGroupType == ShipmentGroupType.PolishPostDeliveryPoint -> ShipmentDetailsItem(
                when (val selectedPoint =
                    selectedShipmentParams?.shipmentMethod?.polishPostDeliveryPoint?.selectedPoint) {
                    null -> ShipmentDetailsType.Choose(
                        buttonLabel = resource(R.string.basket_shipment_choose_polish_post_delivery_point),
                    )

                    else -> ShipmentDetailsType.Data(
                        name = selectedPoint.description.orEmpty(),
                        addressStreetAndBuildingNumber = selectedPoint.address.street,
                        addressPostCodeAndCity = shipmentDetailsAddressPostCodeAndCityBuilder(selectedPoint.address.postCode, selectedPoint.address.city),
                        addressAdditionalDescription = selectedPoint.description,
                        showDepartmentOpeningHours = false,
                        dataId = selectedPoint.id,
                    )
                },
                shipmentGroupType,
            )

            // The name is the type label, a space and the city, not the point id as for InPost.
            shipmentGroupType == ShipmentGroupType.NeonetPickupPoint -> ShipmentDetailsItem(
                when (val selectedPoint =
                    selectedShipmentParams?.shipmentMethod?.neonetPickupPoint?.selectedPoint) {
                    null -> ShipmentDetailsType.Choose(
                        buttonLabel = resource(R.string.basket_shipment_choose_neonet_pickup_point),
                    )

                    else -> ShipmentDetailsType.Data(
                        name = "${selectedPoint.typeLabel?.plus(String.SPACE).orEmpty()}${selectedPoint.address.city}",
                        addressStreetAndBuildingNumber = selectedPoint.address.street,
                        addressPostCodeAndCity = shipmentDetailsAddressPostCodeAndCityBuilder(selectedPoint.address.postCode, selectedPoint.address.city),
                        addressAdditionalDescription = selectedPoint.description,
                        showDepartmentOpeningHours = false,
                        dataId = selectedPoint.id,
                    )
                },
                shipmentGroupType,
            )

            else -> null
        } else {
            null
        }

        // The courier row gets its own test tag and every other row shares one.
        return ShipmentItem(
            name = title,
            icon = icon,
            cost = price,
            deliveryTexts = deliveryTexts,
            selected = selected,
            details = shipmentDetails,
            tag = shipmentGroupType,
            testTag = if (shipmentGroupType == ShipmentGroupType.Courier) "shipment_courier" else "delivery_method",
        )
    }

    /**
     * showFillInsuranceDataError comes from invoiceDataState, which a failed proceed check sets.
     */
    private fun toInsuranceItem(
        insuranceParams: InsuranceParamsResponseV3?,
        showFillInsuranceDataError: Boolean,
    ): FillInsuranceDataItem? = when {
        insuranceParams == null -> null
        // This check must stay ahead of the isAccountNumberCreated branch. A required and missing
        // account shows the data form, with the error flag passed through.
        insuranceParams.isAccountNumberRequired && !insuranceParams.isAccountNumberCreated ->
            FillInsuranceDataItem(
                FillInsuranceDataItem.InsuranceDataState.DataRequired(
                    showFillInsuranceDataError = showFillInsuranceDataError,
                ),
            )

        // When an account number is neither required nor created, no insurance item is shown.
        insuranceParams.isAccountNumberCreated -> FillInsuranceDataItem(FillInsuranceDataItem.InsuranceDataState.NotRequired)
        else -> null
    }

    /**
     * Holds the shipment side of the latest checkout values. The list fields stay nullable here
     * and are replaced with empty lists in uiState.
     */
    internal data class ShipmentData(
        val shipmentGroups: List<ShipmentGroupDetails>?,
        val shippers: List<ShipperV3>?,
        val deliveryDays: List<DeliveryDayV3>?,
        val deliveryCalendarDays: List<DeliveryCalendarDayV3>?,
        val selectedDelivery: SelectedDelivery?,
        val shipmentParams: ShipmentParamsV3?,
        val isDeliveryPointSelectionVisible: Boolean,
        val recipientsData: RecipientsData?,
        val isRecipientsDataError: Boolean,
        val deliveryEstimate: CheckoutManager.DeliveryDateData?,
    )

    /**
     * Holds the payment side of the latest checkout values. giftCards is never null, since null is
     * replaced with an empty list when it is built.
     */
    internal data class PaymentData(
        val paymentMethods: List<PaymentMethodV3>?,
        val bankChannel: BankChannel?,
        val giftCards: List<CheckoutGiftCardPaymentResponse>,
        val paymentMethodType: PaymentMethodType?,
        val isCompanyInvoiceError: Boolean,
        val isPrivateInvoiceError: Boolean,
        val installmentName: String?,
        val invoiceData: InvoiceData?,
        val isInvoiceRequired: Boolean,
        val paymentDocumentType: CheckoutManager.PaymentDocumentType?,
    )

    /**
     * totalPrice is the unrounded total; uiState rounds it only to work out the remaining amount.
     */
    internal data class CheckoutData(
        val shipment: ShipmentData,
        val payment: PaymentData,
        val totalPrice: Double,
    )

    /**
     * Choices made by the user whose requests are still running; each field is null or false when
     * no request of its kind is in progress.
     */
    internal data class Selection(
        val shipmentGroupType: ShipmentGroupType?,
        val paymentMethodType: PaymentMethodType?,
        val isInstallmentsSelected: Boolean,
        val deliveryDates: List<Instant>?,
        val shipperCode: ShipperCode?,
    )

    /**
     * dates is the option's range and key picks its labels from the checkout texts; price is
     * formatted for display.
     */
    private data class DeliveryDayOption(
        val dates: List<Instant>?,
        val price: Double,
        val type: DeliveryType?,
        val key: TextsExtractor.TextKey,
    )

    /**
     * The result of one proceed check; onProceedClick uses the first false requirement to pick the
     * error to show.
     */
    data class ProceedRequirements(
        val shipmentMethodSelected: Boolean,
        val shipmentDetailsSpecified: ShipmentDetailsSpecified,
        val companyInvoiceProvided: InvoiceDataSpecified,
        val recipientsDetailsProvided: Boolean,
        val privateConsumerInvoiceProvided: InvoiceDataSpecified,
        val paymentMethodProvided: PaymentMethodSpecified,
        val insuranceDataProvided: Boolean,
    ) {
        // Every requirement must hold. The has* helpers accept YesButRemoveBecauseNotNeeded as
        // satisfied.
        fun canProceed(): Boolean {
            return shipmentMethodSelected &&
                hasShipmentDetails() &&
                hasCompanyInvoice() &&
                recipientsDetailsProvided &&
                hasPrivateConsumerInvoice() &&
                hasPaymentMethod() &&
                insuranceDataProvided
        }

        // No has no error message of its own, so when it fails onProceedClick ends up in its
        // generic error path.
        enum class ShipmentDetailsSpecified {
            Yes,
            MissingDepartment,
            MissingInPostPackStation,
            MissingPolishPostDeliveryPoint,
            MissingNeonetPickupPoint,
            MissingCourierShipper,
            MissingCourierDeliveryDay,
            No
        }

        // YesButRemoveBecauseNotNeeded passes the check but makes onProceedClick remove the
        // private consumer invoice before the summary opens.
        enum class InvoiceDataSpecified {
            Yes,
            YesButRemoveBecauseNotNeeded,
            No
        }

        // No covers both a missing method and an open installment group with no option chosen.
        enum class PaymentMethodSpecified {
            Yes,
            GiftCardNotProvided,
            BankNotProvided,
            No
        }

        // Only No fails this check.
        fun hasCompanyInvoice(): Boolean {
            return companyInvoiceProvided == InvoiceDataSpecified.Yes ||
                companyInvoiceProvided == InvoiceDataSpecified.YesButRemoveBecauseNotNeeded
        }

        fun hasPrivateConsumerInvoice(): Boolean {
            return privateConsumerInvoiceProvided == InvoiceDataSpecified.Yes ||
                privateConsumerInvoiceProvided == InvoiceDataSpecified.YesButRemoveBecauseNotNeeded
        }

        // Any Missing value or No fails this check.
        fun hasShipmentDetails(): Boolean {
            return shipmentDetailsSpecified == ShipmentDetailsSpecified.Yes
        }

        fun hasPaymentMethod(): Boolean {
            return paymentMethodProvided == PaymentMethodSpecified.Yes
        }
    }

    // Checkout requirements that are still missing before the order can be placed.
    internal sealed class RequirementsException : Exception() {

        internal data object ShipmentMethodNotSelected : RequirementsException()

        internal data object CourierShipperNotSelected : RequirementsException()

        internal data object DepartmentNotSelected : RequirementsException()

        internal data object InPostPackStationNotSelected : RequirementsException()

        internal data object PolishPostDeliveryPointNotSelected : RequirementsException()
        internal data object NeonetPickupPointNotSelected : RequirementsException()

        internal data object PrivateConsumerInvoiceNotProvided : RequirementsException()

        internal data object RecipientsDetailsNotProvided : RequirementsException()

        internal data object CompanyInvoiceNotProvided : RequirementsException()

        internal data object BankNotProvided : RequirementsException()

        internal data object InsuranceDataNotProvided : RequirementsException()

        internal data object GiftCardNotProvided : RequirementsException()

        /**
         * Carries whether the installment group was open, which selects the installment-option
         * message instead of the payment-method message.
         */
        internal data class PaymentMethodNotSelected(
            val isInstallmentPayment: Boolean,
        ) : RequirementsException()

        internal data object CourierDeliveryDayNotSelected : RequirementsException()
    }

    /**
     * Requests for the screen delivered through bottomSheet. OpenBasket comes from
     * basketRefreshCause, ScrollToItem from highlightItem, and ShowRemoveGiftCardDialog from
     * onGiftCardRemoveClick.
     */
    sealed interface ViewEvent {
        data object OpenSummary : ViewEvent

        data class OpenBasket(val refreshBasket: Boolean, val cause: BasketRefreshCause? = null) : ViewEvent

        data class ScrollToItem(val key: CheckoutItemKey) : ViewEvent

        data class ShowRemoveGiftCardDialog(val cardNumber: String) : ViewEvent
    }
}
