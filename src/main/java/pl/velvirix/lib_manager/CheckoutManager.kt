package pl.velvirix.lib_manager

import app.checkout.data.InvoiceData
import app.checkout.data.RecipientsData
import app.text.keepDigits
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import patch.PatchNull
import patch.patchOf
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.orFalse
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstData
import pl.velvirix.lib_common.util.successOf
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_common.util.withValue
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.ConsentsRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_service.error.ApiErrorException
import pl.velvirix.lib_service.model.AlertResponse
import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_service.model.BuyerType
import pl.velvirix.lib_service.model.CheckoutAddressResponse
import pl.velvirix.lib_service.model.CheckoutGiftCardPaymentCommand
import pl.velvirix.lib_service.model.CheckoutInstallmentPaymentCommand
import pl.velvirix.lib_service.model.CheckoutInvoiceParamsCommandV3
import pl.velvirix.lib_service.model.CheckoutPaymentParamsCommand
import pl.velvirix.lib_service.model.CheckoutRecipientDataCommand
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_service.model.ConsentStatusChange
import pl.velvirix.lib_service.model.InvoiceParamsResponseV3
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.PatchCheckoutV3
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_service.model.ShipmentMethodCommandV3
import pl.velvirix.lib_service.model.ShipmentParamsCommandV3
import pl.velvirix.lib_service.model.ShipmentRecipientResponseV3
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_service.model.TransferPayment
import pl.velvirix.lib_service.model.UpdateCheckoutParams
import pl.velvirix.lib_service.model.UpdateCourierShipment
import pl.velvirix.lib_service.model.UpdateDepartmentShipment
import pl.velvirix.lib_service.model.UpdateInPostShipment
import pl.velvirix.lib_service.model.UpdateNeonetPickupPointShipment
import pl.velvirix.lib_service.model.UpdatePolishPostDeliveryPointShipment
import pl.velvirix.lib_ui_common.TextsExtractor
import pl.velvirix.lib_ui_common.checkout.UseOtherInvoiceDataForPrivateConsumerStore
import pl.velvirix.lib_ui_common.checkout.common.BasketRefreshCause
import pl.velvirix.lib_ui_common.checkout.common.CheckoutAlertCode
import pl.velvirix.lib_ui_common.checkout.common.RecipientType
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.google_pay.GooglePayHandler
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil
import pl.velvirix.lib_ui_common.model.CutoffTimeData

class CheckoutManager(
    private val checkoutRepository: CheckoutRepository,
    private val consentsRepository: ConsentsRepository,
    private val ordersRepository: OrdersRepository,
    private val googlePayHandler: GooglePayHandler,
    private val useOtherInvoiceDataForPrivateConsumerStore: UseOtherInvoiceDataForPrivateConsumerStore,
    private val errorReporter: ErrorHandler,
    private val countryCode: String,
    private val dictionariesRepository: DictionariesRepository,
    private val googlePayUtil: GooglePayUtil,
    private val globalParametersRepository: GlobalParametersRepository,
    private val analyticsEvents: AnalyticsEvents,
) {

    private val checkoutState = MutableStateFlow<CheckoutResponseV3?>(null)
    val shipmentParamsFlow = checkoutState.map { it?.params?.shipmentParams }.distinctUntilChanged()
    val shipmentMethodFlow = shipmentParamsFlow.map { it?.shipmentMethod }.distinctUntilChanged()
    val shipmentGroupTypeFlow = shipmentMethodFlow.map { it?.selectedDelivery?.deliveryGroup }.distinctUntilChanged()
    val paymentParamsFlow = checkoutState.map { it?.params?.paymentParams }.distinctUntilChanged()
    val recipientFlow = checkoutState.map { it?.params?.shipmentParams?.recipient }.distinctUntilChanged()
    val buyerTypeFlow = checkoutState.map { it?.params?.buyerType }.distinctUntilChanged()
    val commentFlow = checkoutState.map { it?.params?.comment }.distinctUntilChanged()
    val allowedPaymentMethods = Flows.combineLatest2(
        checkoutState.map { it?.paymentMethods }.distinctUntilChanged(),
        googlePayHandler.isAbleToPay(),
        transform = { paymentMethods, isAbleToPayGooglePay ->
            paymentMethods?.filter { !googlePayUtil.isGooglePay(it.paymentMethodId) || isAbleToPayGooglePay.orFalse() }
        })
    val giftCardPaymentsFlow = checkoutState.map { it?.params?.paymentParams?.giftCardPayments }.distinctUntilChanged()
    val deliveryMethodsFlow = checkoutState.map { it?.shipmentMethods }.distinctUntilChanged()
    private val alertIdsDismissed = MutableStateFlow(listOf<String>())
    /**
     * Re-reads the stored cards on every checkout emission, with no de-duplication.
     */
    val giftCardsFlow = checkoutState.map { checkoutRepository.getGiftCards() }
    /**
     * Hides dismissed alerts, AddressRequired alerts and alerts with no text. The Incomplete alert
     * is not hidden here; hasIncompleteAlertFlow exposes it separately.
     */
    val alerts = Flows
        .combineLatest2(alertIdsDismissed, checkoutState.map { it?.alerts }) { alertIds, alerts ->
            alerts.orEmpty()
                .filter { !alertIds.contains(it.id) }
                .filter { !incompleteAlertCodes.contains(it.id) }
                .filter { !it.text.isNullOrEmpty() }
        }
    val hasIncompleteAlertFlow = checkoutState
        .map { it?.alerts?.any { alert -> alert.id == CheckoutAlertCode.Incomplete.value } }
        .distinctUntilChanged()
    private val consentsState = MutableStateFlow<List<Consent>>(emptyList())
    val consents: Flow<List<Consent>> = consentsState
    private val acceptedConsentCodesState = MutableStateFlow<List<String>>(emptyList())
    val acceptedConsentCodes: Flow<List<String>> = acceptedConsentCodesState
    val bankChannelsFlow = checkoutState.map { it?.bankChannels }.distinctUntilChanged()
    val selectedBankChannelFlow = Flows.combineLatest2(
        checkoutState.map { it?.params?.paymentParams?.transferPayment?.bankChannelCode },
        bankChannelsFlow,
    ) { bankChannelCode, bankChannels ->
        bankChannels?.firstOrNull { it.code == bankChannelCode }
    }.distinctUntilChanged()
    val installmentPaymentFlow = checkoutState.map { it?.params?.paymentParams?.installmentPayment }
    /**
     * Declared after alerts, which reads this list only inside a lambda that runs on collection,
     * after construction has finished. Any initialiser above this line that reads it eagerly would
     * see null.
     */
    private val incompleteAlertCodes = listOf(CheckoutAlertCode.AddressRequired).map { it.value }
    private val basketRefreshCauseFlow = MutableStateFlow<BasketRefreshCause?>(null)
    val basketRefreshCause: Flow<BasketRefreshCause?> = basketRefreshCauseFlow
    val recipientsDataFlow = shipmentParamsFlow.map { it?.recipient?.toRecipientData() }.distinctUntilChanged()
    val invoiceParamsFlow = checkoutState.map { it?.params?.invoiceParams?.toInvoiceParamsData() }.distinctUntilChanged()
    val invoiceParamsResponseFlow = checkoutState.map { it?.params?.invoiceParams }.distinctUntilChanged()
    val summaryFlow = checkoutState.map { it?.summary }.distinctUntilChanged()
    val selectedShipperFlow = shipmentMethodFlow.map { it?.courier?.shipperCode }.distinctUntilChanged()
    val selectedShipperDetailsFlow = Flows.combineLatest2(checkoutState, selectedShipperFlow) { checkout, shipperCode ->
        checkout?.shippers?.firstOrNull { it.code == shipperCode }
    }.distinctUntilChanged()
    /**
     * Emits 0.0 while no checkout exists.
     */
    val totalAmountFlow = checkoutState.map { it?.summary?.totalPrice ?: 0.0 }.distinctUntilChanged()
    val orderTokenFlow = checkoutState.map { it?.orderToken }.distinctUntilChanged()
    /**
     * For example, card balances of 50 and 80 against a total of 120 give 130 ≥ 120, so this emits
     * true. With no checkout the total counts as 0.0, so this is always true.
     */
    val isFullyPaidWithGiftCardsFlow = checkoutState.map { checkout ->
        checkoutRepository.getGiftCards().sumOf { it.balance } >= (checkout?.summary?.totalPrice ?: 0.0)
    }
    val deliveryCostFlow = checkoutState.map { it?.summary?.deliveryCost }.distinctUntilChanged()

    // Remaining time before the delivery cutoff, shown next to the delivery date
    private val cutoffTimeRemaining = MutableStateFlow<Long?>(null)

    val deliveryDateData = Flows.combineLatest2(
        checkoutState,
        cutoffTimeRemaining,
        transform = { checkoutResponse, cutoffTimeRemaining ->
            if (checkoutResponse != null) {
                // The Email group uses its own texts. Other groups use the DeliveryDate texts,
                // falling back to DefaultDeliveryDate. If no texts are found, the result is null.
                val texts = when (checkoutResponse.params.shipmentParams?.shipmentMethod?.selectedDelivery?.deliveryGroup) {
                    ShipmentGroupType.Email -> getCheckoutTexts(TextsExtractor.TextKey.ShipmentGroup("Email"))
                    else -> getCheckoutTexts(TextsExtractor.TextKey.DeliveryDate)
                        .orDefault(getCheckoutTexts(TextsExtractor.TextKey.DefaultDeliveryDate))
                }
                texts?.let {
                    // The first text is the title and the second is the subtitle; either is null
                    // when the list is too short.
                    DeliveryDateData(
                        title = it.firstOrNull(),
                        subtitle = it.getOrNull(1),
                        cutoffTimeData = cutoffTimeRemaining?.let { remaining -> CutoffTimeData(remaining) }
                    )
                }
            } else null
        })

    val isCheckoutCreatedFlow = checkoutState.map { it != null }
    private val checkoutTextsFlow = checkoutState.map { it?.texts }.distinctUntilChanged()
    private val checkoutTextStore = TextsExtractor(checkoutTextsFlow)
    private var checkoutAnalyticsSent = false
    private var summaryAnalyticsSent = false
    private var deliveryDatesChecked = false
    private var originalDeliveryDates: List<Instant>? = null
    private var selectedDeliveryDates: List<Instant>? = null

    data class DeliveryDateData(
        val title: String?,
        val subtitle: String?,
        val cutoffTimeData: CutoffTimeData?,
    )

    data class GiftCardData(val accessToken: String, val transactionAmount: Double,
                            val balance: Double, val balanceAfterTransaction: Double, val number:String?)

    enum class PaymentDocumentType(val value: String) {
        Invoice("invoice"),
        DebitNote("debitnote")
    }

    private suspend fun updateCheckout(updateData: PatchCheckoutV3): ResponseResult<CheckoutResponseV3> = checkoutRepository.updateCheckout(updateData)
        .success {
            // Only a successful response replaces the cached checkout, and every derived flow
            // below re-emits from it.
            checkoutState.value = it
            updateDeliveryDates(it)
        }.error {
            // A 409 conflict marks the basket as obsolete for observers of basketRefreshCause. Any
            // other error only fails the returned result, and checkoutState keeps its previous
            // value.
            if (it is ApiErrorException && it.code == 409) {
                basketRefreshCauseFlow.value = BasketRefreshCause.BasketObsolete
            }
        }

    /**
     * An empty consent list clears both states without making a request.
     */
    private suspend fun updateConsents(checkoutResponse: CheckoutResponseV3) = if (checkoutResponse.consents.consentCodes.isEmpty()) {
        consentsState.value = emptyList()
        acceptedConsentCodesState.value = emptyList()
        successUnit()
    } else {
        consentsRepository.getConsents(checkoutResponse.consents.consentCodes.joinToString(","))
            .success {
                val currentStatuses = acceptedConsentCodesState.value
                // Keeps only previously accepted codes that are still among the fetched consents.
                // For example, accepted [A, B] with fetched [B, C] becomes [B].
                val newStatuses = it.map(Consent::code).filter(currentStatuses::contains).toList()
                consentsState.value = it
                acceptedConsentCodesState.value = newStatuses
            }.toUnit()
    }

    private suspend fun handleDeliveryPointChange(pointId: String?, deliveryType: ShipmentGroupType, forceRemovePayment: Boolean = false) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = patchOf(ShipmentParamsCommandV3(
                    shipmentMethod = patchOf(ShipmentMethodCommandV3(
                        deliveryGroup = deliveryType,
                        inPost = if (deliveryType == ShipmentGroupType.InPost) patchOf(UpdateInPostShipment(shipperCode = patchOf(pointId))) else null,
                        polishPostDeliveryPoint = if (deliveryType == ShipmentGroupType.PolishPostDeliveryPoint) patchOf(UpdatePolishPostDeliveryPointShipment(shipperCode = patchOf(pointId))) else null,
                        neonetPickupPoint = if (deliveryType == ShipmentGroupType.NeonetPickupPoint) patchOf(UpdateNeonetPickupPointShipment(shipperCode = patchOf(pointId))) else null,
                    )),
                )),
                paymentParams = if (forceRemovePayment) patchOf(CheckoutPaymentParamsCommand(
                    PaymentMethodType.Unknown, PatchNull, PatchNull, PatchNull,
                )) else null
            )
        )
    ).toUnit()

    private suspend fun handleDepartmentChange(departmentId: String?, forceRemovePayment: Boolean = false) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = patchOf(ShipmentParamsCommandV3(
                    shipmentMethod = patchOf(ShipmentMethodCommandV3(
                        deliveryGroup = ShipmentGroupType.Department,
                        department = patchOf(UpdateDepartmentShipment(shipperCode = patchOf(departmentId?.toInt()))),
                    )),
                )),
                paymentParams = if (forceRemovePayment) patchOf(CheckoutPaymentParamsCommand(
                    PaymentMethodType.Unknown, PatchNull, PatchNull, PatchNull,
                )) else null
            ),
        )
    ).toUnit()

    private suspend fun handleInPostPackStationChange(packStationId: String?, forceRemovePayment: Boolean = false) = handleDeliveryPointChange(packStationId, ShipmentGroupType.InPost, forceRemovePayment)

    private suspend fun handleNeonetPickupPointChange(pointId: String?, forceRemovePayment: Boolean = false) = handleDeliveryPointChange(pointId, ShipmentGroupType.NeonetPickupPoint, forceRemovePayment)

    private suspend fun handlePolishPostDeliveryPointChange(pointId: String?, forceRemovePayment: Boolean = false) = handleDeliveryPointChange(pointId, ShipmentGroupType.PolishPostDeliveryPoint, forceRemovePayment)

    private fun InvoiceParamsResponseV3.toInvoiceParamsData() = InvoiceData(
        id = resourceId,
        name = name,
        address = address.copy(postCode = address.postCode.keepDigits()),
        documentId = taxNumber?.keepDigits(),
    )

    private fun ShipmentRecipientResponseV3.toRecipientData() = RecipientsData(
        id = resourceId,
        name = name.orEmpty(),
        email = email.orEmpty(),
        phoneNumber = phoneNumber.orEmpty(),
        address = address?.let { CheckoutAddressResponse(it.street, countryCode, it.city, it.postCode.keepDigits()) }
    )

    private fun updateDeliveryDates(checkoutResponseV3: CheckoutResponseV3) {
        // Captures the dates only once per reset, from the first response that has a shipment
        // method. Later responses do not overwrite the baseline. If that first method yields null
        // dates (Email, Unknown or no range), a later response can still set them, until
        // checkDeliveryDatesChanged has run.
        if (originalDeliveryDates == null && !deliveryDatesChecked) {
            checkoutResponseV3.params.shipmentParams?.shipmentMethod?.let { shipmentMethod ->
                val deliveryDates = when(shipmentMethod.selectedDelivery.deliveryGroup) {
                    ShipmentGroupType.Courier -> shipmentMethod.courier?.deliveryDateRange
                    ShipmentGroupType.Department -> shipmentMethod.department?.deliveryDateRange
                    ShipmentGroupType.Email -> null
                    ShipmentGroupType.Unknown -> null
                    ShipmentGroupType.InPost -> shipmentMethod.inPost?.deliveryDateRange
                    ShipmentGroupType.PolishPostDeliveryPoint -> shipmentMethod.polishPostDeliveryPoint?.deliveryDateRange
                    ShipmentGroupType.NeonetPickupPoint -> shipmentMethod.neonetPickupPoint?.deliveryDateRange
                }
                // Both start equal, so checkDeliveryDatesChanged reports false until
                // selectDeliveryDay records a different range.
                originalDeliveryDates = deliveryDates
                selectedDeliveryDates = deliveryDates
            }
        }
    }

    private suspend fun createCheckoutAndSetupNecessaryOptions(): ResponseResult<CheckoutResponseV3> = checkoutRepository.createCheckout()
        .success {
            // Narrows the stored gift cards to those the new checkout already pays with. Cards
            // that are not referenced are dropped before the state is published.
            val paymentGiftCardsToUse = it.params.paymentParams?.giftCardPayments.orEmpty().map { giftCardPayment -> giftCardPayment.cardNumber }
            val giftCardsToUse = checkoutRepository.getGiftCards().filter { paymentGiftCardsToUse.contains(it.number) }
            checkoutRepository.setGiftCards(giftCardsToUse)
            checkoutState.value = it
            updateDeliveryDates(it)
        }
        .then { checkout ->
            // a failed consents update is only reported, the created checkout is still returned
            updateConsents(checkout).withValue(checkout)
                .fold(
                    { successOf(it) },
                    {
                        // A consents failure is reported but does not fail checkout creation.
                        errorReporter.handleError(it)
                        successOf(checkout)
                    }
                )
        }

    suspend fun createCheckoutAndDetermineIfItIsReadyForSummary(): ResponseResult<Boolean> {
        // Clears all cached state, flags and dismissed alerts first, so the readiness check sees
        // only the new checkout.
        reset()
        return createCheckoutAndSetupNecessaryOptions()
            .map {
                // Ready only when there is no Incomplete or AddressRequired alert. If Google Pay
                // is selected, the device must also be able to pay; a null answer counts as
                // unable.
                when {
                    it.alerts.any { alert -> alert.id == CheckoutAlertCode.Incomplete.value } -> false
                    it.alerts.any { alert -> incompleteAlertCodes.contains(alert.id) } -> false
                    it.params.paymentParams?.paymentMethodId != PaymentMethodType.GooglePay -> true
                    else -> googlePayHandler.isAbleToPay().first().orFalse()
                }
            }
    }

    /**
     * Creates a checkout only when none is cached. Unlike the method above, it does not reset
     * state first.
     */
    suspend fun getCheckout(): ResponseResult<CheckoutResponseV3> = checkoutState.firstData()
        .then { checkout -> checkout?.let { successOf(it) } ?: createCheckoutAndSetupNecessaryOptions() }

    /**
     * Clears a selection only when the removed default data is the one currently selected.
     * Recipient data is never cleared here.
     */
    suspend fun handleRemovedDefaultData(dataId: String, defaultDataType: DefaultDataType): ResponseResult<Unit> = when (defaultDataType) {
        DefaultDataType.DeliveryPoint -> shipmentParamsFlow.firstData().then { shipmentParams ->
            if (shipmentParams?.shipmentMethod?.polishPostDeliveryPoint?.selectedPoint?.id == dataId) {
                removePolishPostDeliveryPoint()
            } else {
                successUnit()
            }
        }
        DefaultDataType.Department -> shipmentParamsFlow.firstData().then { shipmentParams ->
            if (shipmentParams?.shipmentMethod?.department?.selectedDepartment?.id == dataId) {
                removeDepartment()
            } else {
                successUnit()
            }
        }
        DefaultDataType.InPostPackStation -> shipmentParamsFlow.firstData().then { shipmentParams ->
            if (shipmentParams?.shipmentMethod?.inPost?.selectedPoint?.id == dataId) {
                removeInPostPackStation()
            } else {
                successUnit()
            }
        }
        is DefaultDataType.RecipientsData -> successUnit()
        is DefaultDataType.Invoice -> invoiceParamsFlow.firstData().then { invoiceData ->
            if (invoiceData?.id == dataId) {
                removeInvoiceParams().toUnit()
            } else {
                successUnit()
            }
        }
        DefaultDataType.NeonetPickupPoint -> shipmentParamsFlow.firstData().then { shipmentParams ->
            if (shipmentParams?.shipmentMethod?.neonetPickupPoint?.selectedPoint?.id == dataId) {
                removeNeonetPickupPoint()
            } else {
                successUnit()
            }
        }
    }

    fun isIncompleteAlertCode(code: String) = incompleteAlertCodes.contains(code)

    suspend fun addGiftCard(accessToken: String) = ResponseResults.zip3(
        checkoutState.firstData(),
        allowedPaymentMethods.firstData(),
        totalAmountFlow.firstData(),
    ).then { (checkoutResponse, paymentMethods, totalAmount) ->
        val giftCards = checkoutRepository.getGiftCards()
        val currentPaymentMethod = checkoutResponse?.params?.paymentParams?.paymentMethodId
        val isFullyPaidWithGiftCards = giftCards.sumOf { it.balance } >= totalAmount
        // The method becomes GiftCard when none is chosen, or when the card balances cover the
        // total. For example, balances of 120 and 100 against a total of 200 give 220 ≥ 200, so
        // GiftCard is chosen. If GiftCard was chosen but balances of 150 fall short of 200, it
        // switches to the first allowed method, or stays GiftCard if none are allowed. Otherwise
        // the current method is kept.
        val selectedPaymentMethod = if (currentPaymentMethod == null || currentPaymentMethod == PaymentMethodType.Unknown) {
            PaymentMethodType.GiftCard
        } else if (isFullyPaidWithGiftCards) {
            PaymentMethodType.GiftCard
        } else if (currentPaymentMethod == PaymentMethodType.GiftCard) {
            paymentMethods.orEmpty().firstOrNull()?.paymentMethodId.orDefault(PaymentMethodType.GiftCard)
        } else {
            currentPaymentMethod
        }
        // Installment and transfer settings are re-sent unchanged, so adding a card does not clear
        // them.
        val installmentPayment = checkoutResponse?.params?.paymentParams?.installmentPayment?.let {
            patchOf(CheckoutInstallmentPaymentCommand(it.firstPay, it.firstPayMethod))
        }
        // Existing payments are turned back into access tokens through the stored cards. Payments
        // whose card number is not stored are dropped. The new token is appended, so the patch
        // carries the full list rather than a delta.
        val giftCardAccessTokens = checkoutResponse?.params?.paymentParams?.giftCardPayments
            ?.mapNotNull { payment -> giftCards.firstOrNull { it.number == payment.cardNumber }?.accessToken }
            .orEmpty() + accessToken
        val giftCardPayments = patchOf(CheckoutGiftCardPaymentCommand(giftCardAccessTokens))
        val transfer = checkoutResponse?.params?.paymentParams?.transferPayment?.let {
            patchOf(TransferPayment(it.bankChannelCode))
        }
        updateCheckout(
            PatchCheckoutV3(
                params = UpdateCheckoutParams(
                    paymentParams = patchOf(CheckoutPaymentParamsCommand(
                        selectedPaymentMethod,
                        installmentPayment,
                        giftCardPayments,
                        transfer,
                    )),
                ),
            )
        )
    }.toUnit()

    suspend fun placeOrder(): ResponseResult<Order> = orderTokenFlow.firstData()
        .then { orderToken ->
            ordersRepository.placeOrder(checkoutRepository.getCheckoutId(),
                consentsState.value.map { ConsentStatusChange(it.code,  acceptedConsentCodesState.value.contains(it.code))},
                orderToken)
        }

    fun dismissAlert(alertId: String) {
        // Ids build up until reset; nothing removes duplicates.
        alertIdsDismissed.update { it.plus(alertId) }
    }

    /**
     * An empty patch, sent only to get the current checkout back from the server.
     */
    suspend fun refreshCheckout() = updateCheckout(PatchCheckoutV3(UpdateCheckoutParams())).toUnit()

    suspend fun cancelAllAlerts() {
        // Overwrites the dismissed ids with those of the currently visible alerts. Failing to read
        // the alerts is only reported.
        alerts.firstData()
            .fold({ alertsToDismiss ->
                alertIdsDismissed.update { alertsToDismiss.map(AlertResponse::id) }
            }, errorReporter::handleError)
            .exhaustive
    }

    suspend fun removeDepartment(removePayment: Boolean = false) = handleDepartmentChange(null, removePayment)

    fun reset() {
        checkoutState.value = null
        alertIdsDismissed.value = emptyList()
        consentsState.value = emptyList()
        acceptedConsentCodesState.value = emptyList()
        useOtherInvoiceDataForPrivateConsumerStore.clear()
        basketRefreshCauseFlow.value = null
        cutoffTimeRemaining.value = null
        globalParametersRepository.clear()
        checkoutAnalyticsSent = false
        summaryAnalyticsSent = false
        deliveryDatesChecked = false
        originalDeliveryDates = null
        selectedDeliveryDates = null
    }

    /**
     * Choosing a bank channel also switches the method to Transfer.
     */
    suspend fun selectBankChannel(bankChannel: BankChannel) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                paymentParams = patchOf(CheckoutPaymentParamsCommand(
                    paymentMethodId = PaymentMethodType.Transfer,
                    transferPayment = patchOf(TransferPayment(bankChannel.code)),
                )),
            ),
        )
    ).toUnit()

    suspend fun selectDeliveryDay(shipmentGroupType: ShipmentGroupType, dateRange: List<Instant>) = run {
        // Recorded before the request is sent, so a failed update still counts as a changed date
        // in checkDeliveryDatesChanged.
        selectedDeliveryDates = dateRange
        updateCheckout(
            PatchCheckoutV3(
                params = UpdateCheckoutParams(
                    shipmentParams = patchOf(ShipmentParamsCommandV3(
                        shipmentMethod = patchOf(ShipmentMethodCommandV3(
                            deliveryGroup = shipmentGroupType,
                            courier = if (shipmentGroupType == ShipmentGroupType.Courier) patchOf(UpdateCourierShipment(
                                deliveryDateRange = patchOf(dateRange),
                            )) else null,
                            inPost = if (shipmentGroupType == ShipmentGroupType.InPost) patchOf(UpdateInPostShipment(
                                deliveryDateRange = patchOf(dateRange),
                            )) else null,
                            department = if (shipmentGroupType == ShipmentGroupType.Department) patchOf(UpdateDepartmentShipment(
                                deliveryDateRange = patchOf(dateRange),
                            )) else null,
                            polishPostDeliveryPoint = if (shipmentGroupType == ShipmentGroupType.PolishPostDeliveryPoint) patchOf(UpdatePolishPostDeliveryPointShipment(
                                deliveryDateRange = patchOf(dateRange),
                            )) else null,
                            neonetPickupPoint = if (shipmentGroupType == ShipmentGroupType.NeonetPickupPoint) patchOf(UpdateNeonetPickupPointShipment(
                                deliveryDateRange = patchOf(dateRange),
                            )) else null,
                        )),
                    ))
                ),
            )
        ).toUnit()
    }

    suspend fun selectDepartment(departmentId: String) = handleDepartmentChange(departmentId)

    suspend fun selectInPostPackStation(packStationId: String) = handleInPostPackStationChange(packStationId)

    suspend fun selectInvoiceParams(resourceId: String, forPrivateConsumer: Boolean) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                invoiceParams = patchOf(CheckoutInvoiceParamsCommandV3(
                    resourceId = patchOf(resourceId),
                )),
            ),
        )
    ).map {
        it.params.invoiceParams?.toInvoiceParamsData()
    }
        .success {
            // Set only when the server returned invoice params and the buyer is a private
            // consumer.
            if (it != null && forPrivateConsumer) {
                useOtherInvoiceDataForPrivateConsumerStore.setProcessing(true)
            }
        }

    suspend fun selectNeonetPickupPoint(pointId: String) = handleNeonetPickupPointChange(pointId)

    suspend fun selectPayment(paymentMethodType: PaymentMethodType) = run {
        val checkoutResponse = checkoutState.value
        val giftCards = checkoutRepository.getGiftCards()
        // Reads checkoutState directly: with no checkout, gift cards and transfer are sent as
        // null. The installment payment is always sent as null here.
        val giftCardPayments = checkoutResponse?.params?.paymentParams?.giftCardPayments?.let { payments ->
            patchOf(CheckoutGiftCardPaymentCommand(
                payments.mapNotNull { payment -> giftCards.firstOrNull { it.number == payment.cardNumber }?.accessToken }
            ))
        }
        val transferPayment = checkoutResponse?.params?.paymentParams?.transferPayment?.let { patchOf(TransferPayment(it.bankChannelCode)) }
        updateCheckout(
            PatchCheckoutV3(
                params = UpdateCheckoutParams(
                    paymentParams = patchOf(CheckoutPaymentParamsCommand(
                        paymentMethodType,
                        null,
                        giftCardPayments,
                        transferPayment,
                    )),
                ),
            )
        ).toUnit()
    }

    suspend fun selectPolishPostDeliveryPoint(pointId: String) = handlePolishPostDeliveryPointChange(pointId)

    suspend fun selectRecipientsData(resourceId: String) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = patchOf(ShipmentParamsCommandV3(
                    recipient = patchOf(CheckoutRecipientDataCommand(
                        resourceId = patchOf(resourceId),
                    )),
                )),
            ),
        )
    ).map {
        it.params.shipmentParams?.recipient?.toRecipientData()
    }

    suspend fun selectShipment(shipmentGroupType: ShipmentGroupType) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = patchOf(ShipmentParamsCommandV3(
                    shipmentMethod = patchOf(ShipmentMethodCommandV3(
                        deliveryGroup = shipmentGroupType,
                    )),
                )),
            )
        )
    ).toUnit()

    suspend fun selectShipper(shipperCode: ShipperCode) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = patchOf(ShipmentParamsCommandV3(
                    shipmentMethod = patchOf(ShipmentMethodCommandV3(
                        deliveryGroup = ShipmentGroupType.Courier,
                        courier = patchOf(UpdateCourierShipment(
                            shipperCode = patchOf(shipperCode),
                        )),
                    )),
                )),
            )
        )
    ).toUnit()

    fun trackCheckoutStarted() {
        // Sent once per reset, no matter how many times this is called.
        if (!checkoutAnalyticsSent) {
            analyticsEvents.logRatingSubmit()
            checkoutAnalyticsSent = true
        }
    }

    fun trackSummaryStarted() {
        // Sent once per reset, no matter how many times this is called.
        if (!summaryAnalyticsSent) {
            analyticsEvents.logVideoPlay()
            summaryAnalyticsSent = true
        }
    }

    fun setAcceptedConsents(acceptedConsentsCodes: List<String>) {
        val consentCodes = consentsState.value.map(Consent::code)
        // Throws IllegalStateException if any code is not among the loaded consents. Otherwise the
        // whole accepted list is replaced.
        acceptedConsentsCodes.forEach { check(consentCodes.contains(it)) }
        acceptedConsentCodesState.value = acceptedConsentsCodes
    }

    suspend fun setComment(comment: String?) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                comment = patchOf(comment),
            ),
        )
    ).toUnit()

    suspend fun setRecipientType(recipientType: RecipientType) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                buyerType = patchOf(when (recipientType) {
                    RecipientType.PrivateConsumer -> BuyerType.Private
                    RecipientType.Company -> BuyerType.Company
                }),
            ),
        )
    ).toUnit()

    fun setOtherInvoiceDataForPrivateConsumer(useOtherInvoiceData: Boolean) {
        useOtherInvoiceDataForPrivateConsumerStore.setProcessing(useOtherInvoiceData)
    }

    /**
     * Returns true at most once per reset: the first call sets the flag, and every later call
     * returns false. The lists are compared by content, and two nulls count as unchanged.
     */
    fun checkDeliveryDatesChanged() = if (!deliveryDatesChecked) {
        deliveryDatesChecked = true
        originalDeliveryDates != selectedDeliveryDates
    } else {
        false
    }

    suspend fun getCheckoutTexts(key: TextsExtractor.TextKey): List<String>? = checkoutTextStore.getTexts(key)

    fun setCutoffTimeRemaining(cutoffTimeRemaining: Long?) {
        this.cutoffTimeRemaining.value = cutoffTimeRemaining
    }

    suspend fun removeGiftCard(cardNumber: String): ResponseResult<Unit> {
        val checkoutResponse = checkoutState.value
        val previousGiftCards = checkoutRepository.getGiftCards()
        // Payments whose card is not stored locally are dropped from the list that is sent, as
        // well as the removed card.
        val usedGiftCards = checkoutResponse?.params?.paymentParams?.giftCardPayments?.mapNotNull { payment ->
            previousGiftCards.firstOrNull { it.number == payment.cardNumber }
        }.orEmpty()
        val giftCardsStillInUse = usedGiftCards.filter { it.number != cardNumber }
        // Falls back to GiftCard only when the checkout has no payment method.
        val selectedPaymentMethod = checkoutResponse?.params?.paymentParams?.paymentMethodId.orDefault(PaymentMethodType.GiftCard)
        val installmentPayment = checkoutResponse?.params?.paymentParams?.installmentPayment?.let {
            patchOf(CheckoutInstallmentPaymentCommand(it.firstPay, it.firstPayMethod))
        }
        val giftCards = patchOf(CheckoutGiftCardPaymentCommand(giftCardsStillInUse.map { it.accessToken }))
        val transfer = checkoutResponse?.params?.paymentParams?.transferPayment?.let {
            patchOf(TransferPayment(it.bankChannelCode))
        }
        return updateCheckout(PatchCheckoutV3(
            params = UpdateCheckoutParams(
                paymentParams = patchOf(CheckoutPaymentParamsCommand(
                    selectedPaymentMethod,
                    installmentPayment,
                    giftCards,
                    transfer,
                ))
            )
        )).success {
            // The stored cards are narrowed only after the server accepts the removal. On failure,
            // the repository keeps every previous card.
            giftCardsStillInUse.map { it.accessToken }.let {giftCardAccessTokens ->
                checkoutRepository.setGiftCards(previousGiftCards.filter { giftCardAccessTokens.contains(it.accessToken)  })
            }
        }.toUnit()
    }

    suspend fun removeInPostPackStation(removePayment: Boolean = false) = handleInPostPackStationChange(null, removePayment)

    fun markCutoffTimePassed() {
        // Asks observers to refresh the basket once the cutoff time has passed.
        basketRefreshCauseFlow.value = BasketRefreshCause.CutoffTimePassed
    }

    suspend fun removeInvoiceParams() = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                invoiceParams = PatchNull,
            ),
        )
    ).toUnit()

    suspend fun removeNeonetPickupPoint(removePayment: Boolean = false) = handleNeonetPickupPointChange(null, removePayment)

    suspend fun removePolishPostDeliveryPoint(removePayment: Boolean = false) = handlePolishPostDeliveryPointChange(null, removePayment)

    suspend fun removeRecipientsData() = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = patchOf(ShipmentParamsCommandV3(
                    recipient = PatchNull,
                )),
            ),
        )
    ).toUnit()

    suspend fun removeShipper(removePayment: Boolean = false) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = patchOf(ShipmentParamsCommandV3(
                    shipmentMethod = patchOf(ShipmentMethodCommandV3(
                        deliveryGroup = ShipmentGroupType.Courier,
                        courier = patchOf(UpdateCourierShipment(
                            shipperCode = PatchNull,
                        )),
                    )),
                )),
                paymentParams = if (removePayment) patchOf(CheckoutPaymentParamsCommand(
                    PaymentMethodType.Unknown, PatchNull, PatchNull, PatchNull,
                )) else null,
            ),
        )
    ).toUnit()

}
