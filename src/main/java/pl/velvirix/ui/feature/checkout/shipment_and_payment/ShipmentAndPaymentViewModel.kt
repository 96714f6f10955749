package pl.velvirix.ui.feature.checkout.shipment_and_payment

import a00.createDeliveryEstimate
import az.isDeliveryPoint
import app.defaultdata.DefaultDataFormTypeResolver
import java.time.Instant
import app.delivery.PostCodeFormatter
import app.display.PriceFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.model.CheckoutSection
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.orFalse
import pl.velvirix.lib_common.roundTo
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.formatter.TaxNumberFormatter
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_repository.RecipientsDataRepository
import pl.velvirix.lib_service.model.DeliveryType
import pl.velvirix.lib_service.model.PaymentGroupType
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.DialogState
import pl.velvirix.lib_ui_common.Messages
import pl.velvirix.lib_ui_common.asArg
import pl.velvirix.lib_ui_common.checkout.UseOtherInvoiceDataForPrivateConsumerStore
import pl.velvirix.lib_ui_common.checkout.common.CheckoutAlertCode
import pl.velvirix.lib_ui_common.checkout.common.RecipientType
import pl.velvirix.lib_ui_common.extensions.isInstallment
import pl.velvirix.lib_ui_common.resourceString
import pl.velvirix.lib_ui_common.textArg
import pl.velvirix.lib_ui_common.textString
import pl.velvirix.ui.feature.checkout.composables.AlertItem
import pl.velvirix.ui.feature.checkout.composables.RecipientTypeItem
import pl.velvirix.ui.feature.checkout.items.GiftCardItem
import pl.velvirix.ui.feature.checkout.items.MorePaymentMethodsHeader
import pl.velvirix.ui.feature.checkout.items.PaymentMethodItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.DeliveryDaysItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.ShippersItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.DeliveryDay
import pl.velvirix.ui.feature.checkout.util.BoxPromotionTimerHelperItemFlowProvider
import pl.velvirix.ui.feature.default_data.model.DefaultDataFormType
import app.footer.SummaryItem

/**
 * Builds the shipment and payment screen by combining the checkout manager's flows with the user's
 * picks on this screen. A new state is emitted whenever any of these inputs changes.
 */
class ShipmentAndPaymentViewModel(
    private val checkoutManager: CheckoutManager,
    private val checkoutRepository: CheckoutRepository,
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    private val recipientsDataRepository: RecipientsDataRepository,
    private val errorReporter: ErrorHandler,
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

    private var checkoutSection: CheckoutSection? = null

    private var refreshJob: Job? = null
    private var shipmentJob: Job? = null
    private var paymentJob: Job? = null
    private var insuranceJob: Job? = null

    private val flagsProvider = MutableStateFlow(value = false)
    private val isPaymentLoading = MutableStateFlow(value = false)
    private val invoiceState = MutableStateFlow(value = false)
    private val companyInvoiceErrorState = MutableStateFlow(value = false)
    private val invoiceDataState = MutableStateFlow(value = false)

    /**
     * Resolves to null when the manager holds no invoice data for the current recipient type.
     */
    private val invoiceDataForRecipient = Flows.combine(
        checkoutManager.invoiceDataByRecipientType,
        checkoutManager.recipientType,
    ) { invoiceDataByRecipientType, recipientType ->
        invoiceDataByRecipientType[recipientType]
    }

    private val shipmentDataFlow = Flows.combine(
        checkoutManager.shipmentGroups,
        checkoutManager.shippers,
        checkoutManager.deliveryDays,
        checkoutManager.deliveryCalendarDays,
        checkoutManager.selectedDelivery,
        checkoutManager.shipmentParams,
        flagsProvider,
        checkoutManager.recipientsData,
        isPaymentLoading,
        checkoutManager.deliveryEstimate,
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

    private val paymentDataFlow = Flows.combine(
        checkoutManager.paymentMethods,
        checkoutManager.bankChannel,
        checkoutManager.giftCards,
        checkoutManager.paymentMethodType,
        companyInvoiceErrorState,
        invoiceState,
        checkoutManager.installmentName,
        invoiceDataForRecipient,
        checkoutManager.isInvoiceRequired,
        checkoutManager.paymentDocumentType,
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
     * Shipment and payment inputs are grouped first, so uiState receives them as one value next to
     * the total price.
     */
    private val checkoutDataFlow = Flows.combine(
        shipmentDataFlow,
        paymentDataFlow,
        checkoutManager.totalPrice,
    ) { shipment, payment, totalPrice ->
        CheckoutData(shipment, payment, totalPrice)
    }

    private val arePaymentMethodsExpanded = MutableStateFlow(value = false)
    private val dialogState = MutableStateFlow<DialogState?>(null)
    private val bottomSheet = MutableStateFlow<BottomSheet?>(null)
    private val selectedShipmentGroupType = MutableStateFlow<ShipmentGroupType?>(null)
    private val selectedPaymentMethodType = MutableStateFlow<PaymentMethodType?>(null)
    private val isInstallmentsSelected = MutableStateFlow(value = false)
    private val selectedDeliveryDates = MutableStateFlow<List<Instant>?>(null)
    private val selectedShipperCode = MutableStateFlow<ShipperCode?>(null)

    /**
     * Local picks made on this screen. While a field is non-null it takes precedence over the
     * matching value from checkoutManager when deciding what is shown as selected. While it is
     * null, the manager's value decides.
     */
    private val selectionFlow = Flows.combine(
        selectedShipmentGroupType,
        selectedPaymentMethodType,
        isInstallmentsSelected,
        selectedDeliveryDates,
        selectedShipperCode,
    ) { shipmentGroupType, paymentMethodType, isInstallmentsSelected, deliveryDates, shipperCode ->
        Selection(shipmentGroupType, paymentMethodType, isInstallmentsSelected, deliveryDates, shipperCode)
    }

    /**
     * The timer flow is obtained once, when the view model is created.
     */
    private val boxPromotionTimerFlow = boxPromotionTimerHelperItemFlowProvider.provide()

    val uiState: Flow<ShipmentAndPaymentUiState> = Flows.combine(
        checkoutManager.alerts,
        boxPromotionTimerFlow,
        checkoutDataFlow,
        checkoutManager.recipientType,
        useOtherInvoiceDataForPrivateConsumerStore.observe(),
        arePaymentMethodsExpanded,
        selectionFlow,
        isLoading,
        dialogState,
        bottomSheet,
        checkoutManager.insuranceParams,
        invoiceDataState,
        checkoutManager.creditLines,
    ) { alerts, boxPromotionTimer, checkoutData, recipientType, useOtherInvoiceData, arePaymentMethodsExpanded,
        selection, isLoading, dialogState, bottomSheet, insuranceParams, isInsuranceChecked, creditLines ->
        val shipment = checkoutData.shipment
        val payment = checkoutData.payment
        val shipmentGroups = shipment.shipmentGroups ?: emptyList()
        val shippers = shipment.shippers ?: emptyList()
        val deliveryDays = shipment.deliveryDays ?: emptyList()
        val deliveryCalendarDays = shipment.deliveryCalendarDays ?: emptyList()
        val paymentMethods = payment.paymentMethods ?: emptyList()
        val selectedDelivery = shipment.selectedDelivery
        val shipmentGroupType = selectedDelivery?.shipmentGroupType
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
        val isCompany = recipientType == RecipientType.Company

        // Amount left to pay after the applied gift cards, if any
        val roundedTotalPrice = totalPrice.roundTo(2)
        // Each used amount is rounded the same way as the total, so the subtraction works on
        // two-decimal values.
        var giftCardsAmount = 0.0
        for (giftCard in giftCards) {
            giftCardsAmount += giftCard.usedAmount.roundTo(2)
        }
        // This is null when nothing is left to pay. For example, a total of 150.00 with cards
        // using 100.00 and 30.00 leaves 20.00. Cards using 150.00 or more leave null. It is a var
        // because it is cleared further down when no gift cards are applied, after the payment
        // list has read it.
        var remainingAmount: DeferrableString? = (roundedTotalPrice - giftCardsAmount)
            .takeIf { it > 0.0 }
            ?.let { priceFormatter.format(it) }
        val isDebitNote = paymentDocumentType == CheckoutManager.PaymentDocumentType.DebitNote

        // This is null rather than an empty list when there are no shipment groups.
        val shipmentGroupItems = if (shipmentGroups.isEmpty()) {
            null
        } else {
            shipmentGroups.map { details ->
                val type = details.type
                // A local group pick takes precedence over the group confirmed in
                // selectedDelivery.
                val isSelected = if (selection.shipmentGroupType != null) {
                    type == selection.shipmentGroupType
                } else {
                    selectedDelivery?.shipmentGroupType == type
                }
                toShipmentGroupItem(
                    type,
                    shipmentParams,
                    isSelected,
                    isSelected,
                    dictionariesRepository,
                    checkoutManager.getMessages(Messages.Key.ShipmentGroup(type.name)),
                    isSelected && isDeliveryPointSelectionVisible && type.isDeliveryPoint(),
                    shipmentGroups,
                    recipientsData != null,
                )
            }
        }

        val recipientTypeItem = RecipientTypeItem(recipientType)

        // The company invoice section exists only for the Company recipient type. The private
        // invoice section exists only for the other types.
        val companyInvoiceItem = if (isCompany) {
            // A missing tax number is reported only when invoice data exists. Without data, the
            // empty "None" details are shown instead.
            val missingTaxNumberMessage = if (invoiceData != null && invoiceData.taxNumber.isNullOrEmpty()) {
                resourceString(R.string.default_data_additional_info_missing_tax_number)
            } else {
                null
            }
            val invoiceAlert = checkoutManager.getMessages(Messages.Key.Invoice)
                ?.firstOrNull()
                ?.let { AlertItem(it) }
            AddressDetailsItem(
                AddressDetailsItem.AddressReceiver.Invoice.Company(isDebitNote, isInvoiceRequired, invoiceAlert),
                if (invoiceData != null) {
                    // While loading, existing invoice data is replaced by a loading placeholder
                    // rather than shown stale.
                    if (isLoading) {
                        AddressDetailsItem.Details.Loading
                    } else {
                        AddressDetailsItem.Details.Filled(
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
                    // Error wins over warning. A warning requires both the missing tax number
                    // message and invoice data.
                    isCompanyInvoiceError -> AddressDetailsItem.State.Error
                    missingTaxNumberMessage != null && invoiceData != null -> AddressDetailsItem.State.Warning
                    else -> AddressDetailsItem.State.Default
                },
                invoiceData?.id,
            )
        } else {
            null
        }

        // The recipient section follows the group confirmed in selectedDelivery, not the local
        // pick. It stays hidden until that group is known.
        val recipientItem = if (shipmentGroupType != null && shipmentGroupType != ShipmentGroupType.Unknown) {
            val addressRequiredAlert = alerts.firstOrNull { it.code == CheckoutAlertCode.AddressRequired.code }
            val addressRequiredMessage = addressRequiredAlert?.message?.let { textString(it) }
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
                // Street and post code with city are shown only when the resolved form type is
                // RecipientsData. For other form types they are null.
                val formType = defaultDataFormTypeResolver.resolve(shipmentGroupType, !isCompany)
                if (isLoading) {
                    AddressDetailsItem.Details.Loading
                } else {
                    AddressDetailsItem.Details.Filled(
                        recipientsData.name ?: "",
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
                    // Error wins over warning. A warning needs both an address-required alert and
                    // existing recipient data.
                    isRecipientsDataError -> AddressDetailsItem.State.Error
                    addressRequiredMessage != null && recipientsData != null -> AddressDetailsItem.State.Warning
                    else -> AddressDetailsItem.State.Default
                },
                recipientsData?.id,
            )
        } else {
            null
        }

        // Unlike the company section, the private invoice never carries a message, so its state is
        // only error or default.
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
                        AddressDetailsItem.Details.Filled(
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
                invoiceData?.id,
            )
        } else {
            null
        }

        // The delivery days row is hidden when there is at most one option. The count comes from
        // calendar days when there are any, else from regular days. For example, with 0 calendar
        // and 1 regular day the row is hidden. With 0 calendar and 3 regular days it is shown.
        // With 5 calendar and 1 regular day it is also shown.
        val deliveryDaysItem = if (
            deliveryCalendarDays.size.takeIf { it > 0 }.orDefault(deliveryDays.size) <= 1
        ) {
            null
        } else {
            val groupType = shipmentGroupType.orDefault(ShipmentGroupType.Unknown)
            // Options are the regular delivery days in their order, plus at most one calendar day.
            val options = buildList {
                val deliveryDaysDates = deliveryDays.map { it.dates }
                addAll(
                    deliveryDays.mapIndexed { index, day ->
                        DeliveryDayOption(day.dates, day.price, day.type, Messages.Key.DeliveryDay(index))
                    },
                )
                // A calendar day is appended when the chosen dates are not among the regular delivery days
                val selectedDates = if (
                    selection.deliveryDates != null && !deliveryDaysDates.contains(selection.deliveryDates)
                ) {
                    selection.deliveryDates
                } else {
                    // With no off-list local pick, the dates stored by the manager for the
                    // selected group are used. They are used only if they do not match a regular
                    // day already listed.
                    val dates = when (groupType) {
                        ShipmentGroupType.Department ->
                            shipmentParams?.shipmentMethod?.department?.deliveryDates

                        ShipmentGroupType.Courier ->
                            shipmentParams?.shipmentMethod?.courier?.deliveryDates

                        ShipmentGroupType.InPost ->
                            shipmentParams?.shipmentMethod?.inPost?.deliveryDates

                        ShipmentGroupType.PolishPostDeliveryPoint ->
                            shipmentParams?.shipmentMethod?.polishPostDeliveryPoint?.deliveryDates

                        ShipmentGroupType.NeonetPickupPoint ->
                            shipmentParams?.shipmentMethod?.neonetPickupPoint?.deliveryDates

                        else -> null
                    }
                    if (deliveryDaysDates.contains(dates)) null else dates
                }
                // The calendar day is added only when its dates exist in the calendar list. Its
                // message key uses its index in the full calendar list, not its position among the
                // options.
                deliveryCalendarDays.firstOrNull { it.dates == selectedDates }?.let { calendarDay ->
                    add(
                        DeliveryDayOption(
                            calendarDay.dates,
                            calendarDay.price,
                            calendarDay.type,
                            Messages.Key.CalendarDay(deliveryCalendarDays.indexOf(calendarDay)),
                        ),
                    )
                }
            }
            val postCode = recipientsData?.address?.postCode?.let { postCodeFormatter.format(it) }
            DeliveryDaysItem(
                postCode,
                options.map { option ->
                    val texts = checkoutManager.getMessages(option.key)
                    // A local date pick takes precedence. Otherwise the dates stored by the
                    // manager for the selected group decide. Groups outside the listed types never
                    // show a selected day.
                    val isSelected = if (selection.deliveryDates != null) {
                        selection.deliveryDates == option.dates
                    } else {
                        when (groupType) {
                            ShipmentGroupType.Department ->
                                shipmentParams?.shipmentMethod?.department?.deliveryDates == option.dates

                            ShipmentGroupType.Courier ->
                                shipmentParams?.shipmentMethod?.courier?.deliveryDates == option.dates

                            ShipmentGroupType.InPost ->
                                shipmentParams?.shipmentMethod?.inPost?.deliveryDates == option.dates

                            ShipmentGroupType.PolishPostDeliveryPoint ->
                                shipmentParams?.shipmentMethod?.polishPostDeliveryPoint?.deliveryDates == option.dates

                            ShipmentGroupType.NeonetPickupPoint ->
                                shipmentParams?.shipmentMethod?.neonetPickupPoint?.deliveryDates == option.dates

                            else -> false
                        }
                    }
                    // Missing message texts become empty strings, and a zero price is formatted as
                    // free.
                    DeliveryDay(
                        texts?.getOrNull(0) ?: "",
                        texts?.getOrNull(1) ?: "",
                        priceFormatter.format(option.price, zeroAsFree = true),
                        when (option.type) {
                            DeliveryType.Standard -> DeliveryDay.Badge.Standard
                            DeliveryType.LastCall -> DeliveryDay.Badge.LastCall
                            DeliveryType.Quickest -> DeliveryDay.Badge.Quickest
                            // Unknown or missing delivery types get no badge.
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

        // Shipper choice is shown only for courier delivery with at least one shipper. Unknown
        // shipper codes get an empty name and no logo.
        val shippersItem = if (shipmentGroupType == ShipmentGroupType.Courier && shippers.isNotEmpty()) {
            ShippersItem(
                shippers.map { shipper ->
                    val code = shipper.code
                    val shipperResponse = dictionariesRepository.shippers[code]
                    // A local shipper pick takes precedence over the courier shipper code stored
                    // by the manager.
                    val isSelected = if (selection.shipperCode != null) {
                        selection.shipperCode == code
                    } else {
                        shipmentParams?.shipmentMethod?.courier?.shipperCode == code
                    }
                    ShippersItem.Shipper(
                        shipperResponse?.name ?: "",
                        shipperResponse?.logo,
                        priceFormatter.format(shipper.price, zeroAsFree = true),
                        isSelected,
                        code,
                    )
                },
            )
        } else {
            null
        }

        // This is null rather than an empty list when no gift card is applied.
        val giftCardItems = if (giftCards.isNotEmpty()) {
            giftCards.map { giftCard ->
                GiftCardItem(
                    resourceString(
                        R.string.label_payment_gift_card_used_amount,
                        priceFormatter.format(giftCard.usedAmount.roundTo(2)).asArg(),
                    ),
                    resourceString(
                        R.string.label_payment_gift_card_current_balance,
                        priceFormatter.format(giftCard.currentBalance).asArg(),
                    ),
                    resourceString(
                        R.string.label_payment_gift_card_balance_after_purchase,
                        priceFormatter.format(giftCard.balanceAfterPurchase).asArg(),
                    ),
                    resourceString(
                        R.string.label_payment_gift_card_number,
                        (giftCard.number ?: "").takeLast(4).textArg(),
                    ),
                    giftCard.number,
                )
            }
        } else {
            null
        }

        // This is true only when at least one gift card is applied and an amount is still left to
        // pay.
        val isGiftCardPartialPayment = giftCards.isNotEmpty() && remainingAmount != null

        val paymentItems = if (shipmentGroupType != null && shipmentGroupType != ShipmentGroupType.Unknown) {
            // Payment methods are listed when no gift card is applied, or when the applied cards
            // do not cover the total. Once the cards cover everything, no method is offered.
            if ((giftCards.isEmpty() || remainingAmount != null) && paymentMethods.isNotEmpty()) {
                val items: MutableList<PaymentMethodItem> = paymentMethods
                    .filter { !it.type.isInstallment() }
                    .mapNotNull { method ->
                        val definition = dictionariesRepository.paymentMethods[method.type]
                        // While the installments group is chosen, no individual method is marked
                        // selected.
                        val isSelected = !selection.isInstallmentsSelected && if (selection.paymentMethodType != null) {
                            method.type == selection.paymentMethodType
                        } else {
                            paymentMethodType == method.type
                        }
                        when (method.type) {
                            // The gift card option is dropped once any gift card is applied, so a
                            // card cannot be chosen as a method again.
                            PaymentMethodType.GiftCard -> if (giftCards.isEmpty()) {
                                PaymentMethodItem.GiftCard(
                                    icon = definition?.icon,
                                    additionalInfo = method.additionalInfo.takeIf { isSelected && !it.isBlank() },
                                    isSelected = isSelected,
                                    isDisabled = false,
                                    paymentMethodType = PaymentMethodType.GiftCard,
                                )
                            } else {
                                null
                            }

                            PaymentMethodType.Transfer -> PaymentMethodItem.Transfer(
                                name = definition?.name ?: "",
                                icon = definition?.icon,
                                price = priceFormatter.format(method.price, zeroAsFree = true),
                                additionalInfo = method.additionalInfo.takeIf { isSelected && !it.isBlank() },
                                isSelected = isSelected,
                                isDisabled = false,
                                paymentMethodType = PaymentMethodType.Transfer,
                                bankChannel = bankChannel,
                            )

                            else -> PaymentMethodItem.Standard(
                                name = definition?.name ?: "",
                                icon = definition?.icon,
                                price = priceFormatter.format(method.price, zeroAsFree = true),
                                additionalInfo = method.additionalInfo.takeIf { isSelected && !it.isBlank() },
                                isSelected = isSelected,
                                isDisabled = false,
                                paymentMethodType = method.type,
                                tag = if (method.type == PaymentMethodType.CashOnDelivery) {
                                    "payment_on_delivery"
                                } else {
                                    null
                                },
                            )
                        }
                    }
                    .toMutableList()

                // All installment methods are shown as one group at the place of the first of them
                val installmentIndex = paymentMethods.indexOfFirst { it.type.isInstallment() }
                if (installmentIndex != -1) {
                    val installmentMethods = paymentMethods.filter { it.type.isInstallment() }
                    val isInstallmentPaymentSelected = (paymentMethodType?.isInstallment()).orFalse()
                    // The group counts as selected when the local pick is an installment method.
                    // With no local pick, it counts as selected when the manager's type is an
                    // installment. It is also selected whenever the installments toggle is on. For
                    // example, a local pick of Transfer overrides an installment type from the
                    // manager.
                    val isInstallmentGroupSelected = (selection.paymentMethodType?.isInstallment())
                        .orDefault(isInstallmentPaymentSelected) || selection.isInstallmentsSelected
                    val installmentGroup = dictionariesRepository.paymentGroups[PaymentGroupType.Installment]
                    // paymentMethodType is non-null in this branch, because
                    // isInstallmentPaymentSelected is false for null.
                    val selectedInstallment = if (isInstallmentPaymentSelected) {
                        PaymentMethodItem.Installments.Selected(
                            installmentName ?: "",
                            dictionariesRepository.paymentMethods[paymentMethodType!!]?.icon,
                        )
                    } else {
                        null
                    }
                    // A null credit line list is treated as empty, so the flag is false.
                    val hasActiveCreditLine = (creditLines ?: emptyList()).any { it.isAvailable }
                    items.add(
                        installmentIndex,
                        PaymentMethodItem.Installments(
                            icon = installmentGroup?.icon,
                            price = priceFormatter.format(installmentMethods.first().price, zeroAsFree = true),
                            additionalInfo = null,
                            isSelected = isInstallmentGroupSelected,
                            isCollapsed = !isInstallmentGroupSelected,
                            selectedInstallment = selectedInstallment,
                            hasActiveCreditLine = hasActiveCreditLine,
                            paymentMethodType = paymentMethodType
                                .takeIf { (it?.isInstallment()).orFalse() }
                                .orDefault(installmentMethods.first().type),
                        ),
                    )
                }

                // Primary methods keep their order. Secondary ones follow a collapsible header,
                // and the header is added only when at least one secondary method exists.
                val secondaryItems = items.filter { it.isSecondary }
                val primaryItems = items.filterNot { it.isSecondary }
                primaryItems + buildList {
                    if (secondaryItems.isNotEmpty()) {
                        add(MorePaymentMethodsHeader(arePaymentMethodsExpanded))
                        addAll(secondaryItems)
                    }
                }
            } else {
                null
            }
        } else {
            null
        }

        // The remaining amount is only shown next to applied gift cards. It is cleared here, after
        // the payment items and the partial-payment flag have already used it.
        if (giftCards.isEmpty()) {
            remainingAmount = null
        }

        val paymentMessage = checkoutManager.getMessages(Messages.Key.Payment)?.firstOrNull()
        val deliveryEstimateItem = deliveryEstimate?.let {
            createDeliveryEstimate(shipmentGroupType, it.dateFrom, it.dateTo, it.description)
        }
        // The summary is enabled exactly when it is not in the loading state.
        val summaryItem = SummaryItem(
            !isLoading,
            isLoading,
            priceFormatter.format(totalPrice),
            null,
            null,
            null,
            null,
            null,
        )
        val insuranceItem = toInsuranceItem(insuranceParams, isInsuranceChecked)
        val summaryMessage = checkoutManager.getMessages(Messages.Key.Summary)?.firstOrNull()

        ShipmentAndPaymentUiState(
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

    init {
        observeCheckout()
        loadInitialData()
    }
}
