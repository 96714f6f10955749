/*
 * Holds the current checkout response in one state flow and exposes many read-only flows sliced
 * from it, such as shipment, payment, alerts, consents and delivery date texts. Public select,
 * remove and set methods build partial PATCH requests and send them through updateCheckout. On
 * success, updateCheckout replaces the state, so every derived flow re-emits. Consents, dismissed
 * alert codes, the basket refresh cause, the cutoff countdown, one-shot analytics flags and the
 * first-seen delivery dates are kept alongside as per-checkout state. reset() clears that state
 * and runs before every new checkout is created for the summary check. The gift card list lives in
 * checkoutRepository and is pruned here as cards stop being used.
 */
package pl.velvirix.lib_manager

import app.checkout.data.InvoiceData
import app.checkout.data.RecipientsData
import app.text.keepDigits
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_common.util.toSuccess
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

/**
 * Coordinates one checkout at a time. countryCode is stamped onto recipient addresses in
 * toRecipientData, and checkoutRepository also holds the gift card list and checkout id that this
 * class reads and rewrites.
 */
class CheckoutManager(
    internal val checkoutRepository: CheckoutRepository,
    private val consentsRepository: ConsentsRepository,
    private val ordersRepository: OrdersRepository,
    private val googlePayHandler: GooglePayHandler,
    private val useOtherInvoiceDataForPrivateConsumerStore: UseOtherInvoiceDataForPrivateConsumerStore,
    private val errorReporter: ErrorHandler,
    private val countryCode: String,
    internal val dictionariesRepository: DictionariesRepository,
    private val googlePayUtil: GooglePayUtil,
    private val globalParametersRepository: GlobalParametersRepository,
    private val analyticsEvents: AnalyticsEvents,
) {

    /**
     * Null means no checkout has been created yet, or reset() has run. Only updateCheckout,
     * createCheckoutAndSetupNecessaryOptions and reset write it.
     */
    private val checkoutState = MutableStateFlow<CheckoutResponseV3?>(null)
    /**
     * Each of these flows maps the latest checkout to one slice and passes it through
     * distinctUntilChanged, so collectors re-emit only when that slice changes by equals, not on
     * every PATCH response.
     */
    val selectedFeaturesCutoffFlow = checkoutState.map { it?.selectedFeaturesCutoff }.distinctUntilChanged()
    val shipmentParamsFlow = checkoutState.map { it?.params?.shipmentParams }.distinctUntilChanged()
    /**
     * Chained from shipmentParamsFlow rather than checkoutState, so it only recomputes when the
     * shipment params themselves change.
     */
    val shipmentMethodFlow = shipmentParamsFlow.map { it?.shipmentMethod }.distinctUntilChanged()
    val shipmentGroupTypeFlow = shipmentMethodFlow.map { it?.selectedDeliveryMethod?.deliveryGroup }.distinctUntilChanged()
    val paymentParamsFlow = checkoutState.map { it?.params?.paymentParams }.distinctUntilChanged()
    val recipientFlow = checkoutState.map { it?.params?.shipmentParams?.recipient }.distinctUntilChanged()
    val buyerTypeFlow = checkoutState.map { it?.params?.buyerType }.distinctUntilChanged()
    val commentFlow = checkoutState.map { it?.params?.comment }.distinctUntilChanged()
    /**
     * Google Pay methods stay in the list only when the handler reports it can pay; the readiness
     * value goes through booleanOrFalse first. For example, [Card, GooglePay] with readiness false
     * becomes [Card]. A checkout with no payment methods yields null, not an empty list.
     */
    val allowedPaymentMethods = Flows.combineLatest(
        checkoutState.map { it?.allowedFeatures?.paymentMethods }.distinctUntilChanged(),
        googlePayHandler.isAbleToPay(),
        transform = { paymentMethods, isAbleToPayGooglePay ->
            paymentMethods?.filter { !googlePayUtil.isGooglePay(it.paymentMethodId) || isAbleToPayGooglePay.booleanOrFalse() }
        })
    val giftCardPaymentsFlow = checkoutState.map { it?.params?.paymentParams?.giftCardPayments }.distinctUntilChanged()
    val deliveryMethodsFlow = checkoutState.map { it?.allowedFeatures?.shipmentGroups }.distinctUntilChanged()
    val shippersFlow = checkoutState.map { it?.allowedFeatures?.shippers }.distinctUntilChanged()
    val deliveryDaysFlow = checkoutState.map { it?.allowedFeatures?.days }.distinctUntilChanged()
    val creditLinesFlow = checkoutState.map { it?.allowedFeatures?.creditLines }.distinctUntilChanged()
    /**
     * Unlike most siblings this one is never null: with no checkout it reports false.
     */
    val useSplitPaymentFlow = checkoutState.map { it?.allowedFeatures?.useSplitPayment ?: false }.distinctUntilChanged()
    val insuranceParamsFlow = checkoutState.map { it?.params?.insuranceParams }.distinctUntilChanged()
    // The delivery calendar of the current checkout; null while there is no checkout or no calendar.
    val deliveryCalendarDays = DeliveryCalendarFlow(checkoutState)
    /**
     * Holds alert codes, not separate ids, because alerts are filtered by comparing these entries
     * with each alert's code. reset() empties it.
     */
    private val alertIdsDismissed = MutableStateFlow(listOf<String>())
    /**
     * Reads the repository's gift card list each time the checkout changes. Changing
     * checkoutRepository.giftCards alone does not emit until the next checkout response arrives.
     */
    val giftCardsFlow = checkoutState.map { checkoutRepository.giftCards }
    /**
     * Hides an alert when its code was dismissed, when its code is in incompleteAlertCodes, or
     * when it has no message. For example, with AddressRequired present and nothing dismissed,
     * only the other alerts that have a message remain. Re-emits on either a dismissal or a new
     * checkout.
     */
    val alerts = Flows
        .combineLatest(alertIdsDismissed, checkoutState.map { it?.alerts }) { alertIds, alerts ->
            alerts.orEmpty()
                .filter { !alertIds.contains(it.code) }
                .filter { !incompleteAlertCodes.contains(it.code) }
                .filter { !it.message.isNullOrEmpty() }
        }
    /**
     * The Incomplete code is not in incompleteAlertCodes, so it is detected here separately; the
     * value is null while there is no checkout.
     */
    val hasIncompleteAlertFlow = checkoutState
        .map { it?.alerts?.any { alert -> alert.code == CheckoutAlertCode.Incomplete.value } }
        .distinctUntilChanged()
    /**
     * The consents loaded for the current checkout's allowed consent codes; replaced by
     * updateConsents and emptied by reset.
     */
    private val consentsState = MutableStateFlow<List<Consent>>(emptyList())
    val consents: Flow<List<Consent>> = consentsState
    /**
     * Always a subset of the loaded consent codes: setAcceptedConsents checks that on input, and
     * updateConsents drops codes that are no longer offered.
     */
    private val acceptedConsentCodesState = MutableStateFlow<List<String>>(emptyList())
    val acceptedConsentCodes: Flow<List<String>> = acceptedConsentCodesState
    /**
     * Reads the bank channel dictionary whenever a checkout exists and emits null without one, so
     * the selection below is null too.
     */
    val bankChannelsFlow = checkoutState.map { it?.let { dictionariesRepository.bankChannels } }.distinctUntilChanged()
    /**
     * Resolves the transfer's bank channel code to the matching dictionary entry by id; emits null
     * when no code is set or no channel matches.
     */
    val selectedBankChannelFlow = Flows.combineLatest(
        checkoutState.map { it?.params?.paymentParams?.transferPayment?.bankChannelCode },
        bankChannelsFlow,
    ) { bankChannelCode, bankChannels ->
        bankChannels?.firstOrNull { it.id == bankChannelCode }
    }.distinctUntilChanged()
    val installmentPaymentFlow = checkoutState.map { it?.params?.paymentParams?.installmentPayment }
    /**
     * Alert codes that hide the alert from alerts and make
     * createCheckoutAndDetermineIfItIsReadyForSummary report not ready.
     */
    internal val incompleteAlertCodes = listOf(CheckoutAlertCode.AddressRequired).map { it.value }
    /**
     * Set to BasketObsolete when a PATCH fails with code 409 and to CutoffTimePassed by
     * markCutoffTimePassed. Only reset() clears it.
     */
    private val basketRefreshCauseFlow = MutableStateFlow<BasketRefreshCause?>(null)
    val basketRefreshCause: Flow<BasketRefreshCause?> = basketRefreshCauseFlow
    /**
     * Emits the recipient already normalized by toRecipientData, so it carries this manager's
     * countryCode.
     */
    val recipientsDataFlow = shipmentParamsFlow.map { it?.recipient?.toRecipientData() }.distinctUntilChanged()
    val invoiceParamsFlow = checkoutState.map { it?.params?.invoiceParams?.toInvoiceParamsData() }.distinctUntilChanged()
    val invoiceParamsResponseFlow = checkoutState.map { it?.params?.invoiceParams }.distinctUntilChanged()
    val selectedShipperFlow = shipmentMethodFlow.map { it?.courier?.shipper }.distinctUntilChanged()
    /**
     * Looks up the selected courier's shipper code among the checkout's allowed shippers to get
     * the full entry; null when nothing is selected or the code is not offered.
     */
    val selectedShipperDetailsFlow = Flows.combineLatest(checkoutState, selectedShipperFlow) { checkout, shipperCode ->
        checkout?.allowedFeatures?.shippers?.firstOrNull { it.code == shipperCode }
    }.distinctUntilChanged()
    /**
     * Falls back to 0.0 with no checkout, which addGiftCard then compares gift card balances
     * against.
     */
    val totalAmountFlow = checkoutState.map { it?.orderPrice ?: 0.0 }.distinctUntilChanged()
    /**
     * Compares the summed repository balances with the order price. For example, balances 50 and
     * 30 give 80, which covers a price of 75, so the result is true. With no checkout the price
     * counts as 0.0, so even an empty card list reports true.
     */
    val isFullyPaidWithGiftCardsFlow = checkoutState.map { checkout ->
        checkoutRepository.giftCards.sumOf { it.giftCardBalance } >= (checkout?.orderPrice ?: 0.0)
    }
    val deliveryCostFlow = checkoutState.map { it?.params?.shipmentParams?.shipmentMethod?.selectedDeliveryMethod?.fullDeliveryPrice }.distinctUntilChanged()

    // Remaining time before the delivery cutoff, shown next to the delivery date
    private val cutoffTimeRemaining = MutableStateFlow<Long?>(null)

    /**
     * Recomputed on every checkout emission and on every cutoff countdown tick. Emits null when
     * there is no checkout or when no matching texts were found.
     */
    val deliveryDateData = Flows.combineLatest(
        checkoutState,
        cutoffTimeRemaining,
        transform = { checkoutResponse, cutoffTimeRemaining ->
            if (checkoutResponse != null) {
                // The Email group uses its own texts. Other groups use the SelectedDeliveryDay texts,
                // falling back to OrderDeliveryDay. If no texts are found, the result is null.
                val texts = when (checkoutResponse.params.shipmentParams?.shipmentMethod?.selectedDeliveryMethod?.deliveryGroup) {
                    ShipmentGroupType.Email -> getCheckoutTexts(TextsExtractor.TextKey.ShipmentGroupType("Email"))
                    else -> getCheckoutTexts(TextsExtractor.TextKey.SelectedDeliveryDay)
                        .orDefault(getCheckoutTexts(TextsExtractor.TextKey.OrderDeliveryDay))
                }
                // The first text becomes the title and the second the subtitle. A single-entry
                // list such as ["Tomorrow"] gives a null subtitle. The cutoff part is attached
                // only while a remaining time is set.
                texts?.let {
                    DeliveryDateData(
                        title = it.firstOrNull(),
                        subtitle = it.getOrNull(1),
                        cutoffTimeData = cutoffTimeRemaining?.let { remaining -> CutoffTimeData(remaining) }
                    )
                }
            } else null
        })

    /**
     * True from the first stored checkout until reset() clears the state.
     */
    val isCheckoutCreatedFlow = checkoutState.map { it != null }
    private val checkoutTextsFlow = checkoutState.map { it?.texts }.distinctUntilChanged()
    /**
     * Looks texts up in whatever texts the latest checkout carried, so getCheckoutTexts answers
     * differ after each update.
     */
    private val checkoutTextStore = TextsExtractor(checkoutTextsFlow)
    /**
     * These two flags make each start event fire once per checkout; reset() re-arms them.
     */
    private var checkoutAnalyticsSent = false
    private var summaryAnalyticsSent = false
    /**
     * Set by the first checkDeliveryDatesChanged call. After that, updateDeliveryDates no longer
     * records first dates.
     */
    private var deliveryDatesChecked = false
    /**
     * The delivery range from the first response that had a shipment method. selectedDeliveryDates
     * starts equal to it and is changed by selectDeliveryDay; the two are compared for the change
     * check and for analytics.
     */
    private var originalDeliveryDates: List<Instant>? = null
    private var selectedDeliveryDates: List<Instant>? = null

    /**
     * The title and subtitle come from the checkout texts; cutoffTimeData is present only while a
     * remaining cutoff time is set.
     */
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

    /**
     * Every PATCH goes through here. A success replaces the checkout state and may record the
     * first delivery dates. A failure with an ApiErrorException of code 409 marks the basket
     * obsolete. In both cases the original result is returned, so callers still see the failure.
     */
    private suspend fun updateCheckout(updateData: PatchCheckoutV3): ResponseResult<CheckoutResponseV3> = checkoutRepository.updateCheckout(updateData)
        .onSuccess {
            checkoutState.value = it
            updateDeliveryDates(it)
        }.onFailure {
            if (it is ApiErrorException && it.code == 409) {
                basketRefreshCauseFlow.value = BasketRefreshCause.BasketObsolete
            }
        }

    /**
     * Without allowed consent codes, both consent lists are cleared and a success is returned.
     * Otherwise the consents are fetched in one call with the codes joined by commas. On failure
     * the current lists stay untouched and the failure is returned.
     */
    private suspend fun updateConsents(checkoutResponse: CheckoutResponseV3) = if (checkoutResponse.allowedFeatures.consents.isEmpty()) {
        consentsState.value = emptyList()
        acceptedConsentCodesState.value = emptyList()
        successUnit()
    } else {
        consentsRepository.getConsents(checkoutResponse.allowedFeatures.consents.joinToString(","))
            .onSuccess {
                val currentStatuses = acceptedConsentCodesState.value
                // Keeps an earlier acceptance only for consents still offered, in the order of the
                // new list. For example, accepted [A, B] and new consents [B, C] give [B].
                val newStatuses = it.map(Consent::code).filter(currentStatuses::contains).toList()
                consentsState.value = it
                acceptedConsentCodesState.value = newStatuses
            }.toUnit()
    }

    /**
     * Only the sub-command for the chosen point group is filled; the other two are left null. The
     * remove methods pass a null pointId to clear the point. With forceRemovePayment set, the same
     * PATCH also resets the payment to Unknown with None for the installment, gift card and
     * transfer parts.
     */
    private suspend fun handleDeliveryPointChange(pointId: String?, deliveryType: ShipmentGroupType, forceRemovePayment: Boolean = false) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = Optional.toOptional(ShipmentParamsCommandV3(
                    shipmentMethod = Optional.toOptional(ShipmentMethodCommandV3(
                        deliveryGroup = deliveryType,
                        inPost = if (deliveryType == ShipmentGroupType.InPost) Optional.toOptional(UpdateInPostShipment(pointId = Optional.toOptional(pointId))) else null,
                        polishPostDeliveryPoint = if (deliveryType == ShipmentGroupType.PolishPostDeliveryPoint) Optional.toOptional(UpdatePolishPostDeliveryPointShipment(pointId = Optional.toOptional(pointId))) else null,
                        neonetPickupPoint = if (deliveryType == ShipmentGroupType.NeonetPickupPoint) Optional.toOptional(UpdateNeonetPickupPointShipment(pointId = Optional.toOptional(pointId))) else null,
                    )),
                )),
                paymentParams = if (forceRemovePayment) Optional.toOptional(CheckoutPaymentParamsCommand(
                    PaymentMethodType.Unknown, None, None, None,
                )) else null
            )
        )
    ).toUnit()

    /**
     * The department id is converted with String.toInt before anything is sent, so a non-numeric
     * id throws NumberFormatException. A null id clears the department. forceRemovePayment resets
     * the payment in the same way as handleDeliveryPointChange does.
     */
    private suspend fun handleDepartmentChange(departmentId: String?, forceRemovePayment: Boolean = false) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = Optional.toOptional(ShipmentParamsCommandV3(
                    shipmentMethod = Optional.toOptional(ShipmentMethodCommandV3(
                        deliveryGroup = ShipmentGroupType.Department,
                        department = Optional.toOptional(UpdateDepartmentShipment(departmentId = Optional.toOptional(departmentId?.toInt()))),
                    )),
                )),
                paymentParams = if (forceRemovePayment) Optional.toOptional(CheckoutPaymentParamsCommand(
                    PaymentMethodType.Unknown, None, None, None,
                )) else null
            ),
        )
    ).toUnit()

    /**
     * The three point-type wrappers differ only in the ShipmentGroupType they pass to
     * handleDeliveryPointChange.
     */
    private suspend fun handleInPostPackStationChange(packStationId: String?, forceRemovePayment: Boolean = false) = handleDeliveryPointChange(packStationId, ShipmentGroupType.InPost, forceRemovePayment)

    private suspend fun handleNeonetPickupPointChange(pointId: String?, forceRemovePayment: Boolean = false) = handleDeliveryPointChange(pointId, ShipmentGroupType.NeonetPickupPoint, forceRemovePayment)

    private suspend fun handlePolishPostDeliveryPointChange(pointId: String?, forceRemovePayment: Boolean = false) = handleDeliveryPointChange(pointId, ShipmentGroupType.PolishPostDeliveryPoint, forceRemovePayment)

    /**
     * Maps the server invoice params to InvoiceData, passing the post code and the tax number
     * through keepDigits. A null tax number stays null.
     */
    internal fun InvoiceParamsResponseV3.toInvoiceParamsData() = InvoiceData(
        resourceId = resourceId,
        name = name,
        address = address.copy(postCode = address.postCode.keepDigits()),
        taxNumber = taxNumber?.keepDigits(),
    )

    /**
     * Missing name, email or phone become empty strings. The address keeps the street, city and
     * post code (the post code through keepDigits), but its country is always this manager's
     * countryCode.
     */
    internal fun ShipmentRecipientResponseV3.toRecipientData() = RecipientsData(
        resourceId = resourceId,
        recipientName = name.orEmpty(),
        email = email.orEmpty(),
        phoneNumber = phoneNumber.orEmpty(),
        address = address?.let { CheckoutAddressResponse(it.street, countryCode, it.city, it.postCode.keepDigits()) }
    )

    /**
     * Records dates only while none are stored and the change check has not run yet. A response
     * without a shipment method records nothing. The Email and Unknown groups store null, so a
     * later response can still set the dates. When dates are found, the original and selected
     * lists start out the same.
     */
    private fun updateDeliveryDates(checkoutResponseV3: CheckoutResponseV3) {
        if (originalDeliveryDates == null && !deliveryDatesChecked) {
            checkoutResponseV3.params.shipmentParams?.shipmentMethod?.let { shipmentMethod ->
                val deliveryDates = when(shipmentMethod.selectedDeliveryMethod.deliveryGroup) {
                    ShipmentGroupType.Courier -> shipmentMethod.courier?.deliveryDateRange
                    ShipmentGroupType.Department -> shipmentMethod.department?.deliveryDateRange
                    ShipmentGroupType.Email -> null
                    ShipmentGroupType.Unknown -> null
                    ShipmentGroupType.InPost -> shipmentMethod.inPost?.deliveryDateRange
                    ShipmentGroupType.PolishPostDeliveryPoint -> shipmentMethod.polishPostDeliveryPoint?.deliveryDateRange
                    ShipmentGroupType.NeonetPickupPoint -> shipmentMethod.neonetPickupPoint?.deliveryDateRange
                }
                originalDeliveryDates = deliveryDates
                selectedDeliveryDates = deliveryDates
            }
        }
    }

    /**
     * Creates a checkout and keeps only the repository gift cards whose numbers appear in its gift
     * card payments. For example, stored cards [A, B] and payments for [B] leave [B]. The state is
     * set before consents load, and a consents failure is only reported to errorReporter.
     */
    private suspend fun createCheckoutAndSetupNecessaryOptions(): ResponseResult<CheckoutResponseV3> = checkoutRepository.createCheckout()
        .onSuccess {
            val paymentGiftCardsToUse = it.params.paymentParams?.giftCardPayments.orEmpty().map { giftCardPayment -> giftCardPayment.cardNumber }
            val giftCardsToUse = checkoutRepository.giftCards.filter { paymentGiftCardsToUse.contains(it.giftCardNumber) }
            checkoutRepository.giftCards = giftCardsToUse
            checkoutState.value = it
            updateDeliveryDates(it)
        }
        .map { checkout ->
            // a failed consents update is only reported, the created checkout is still returned
            updateConsents(checkout).withValue(checkout)
                .recover {
                    errorReporter.handleError(it)
                    checkout.toSuccess()
                }
        }

    /**
     * Starts from a cleared state. Not ready means an Incomplete or AddressRequired alert is
     * present. Any payment method other than GooglePay, including no payment params at all, is
     * ready. GooglePay is ready only if the handler's first readiness value passes booleanOrFalse.
     */
    suspend fun createCheckoutAndDetermineIfItIsReadyForSummary(): ResponseResult<Boolean> {
        reset()
        return createCheckoutAndSetupNecessaryOptions()
            .mapCatching {
                when {
                    it.alerts.any { alert -> alert.code == CheckoutAlertCode.Incomplete.value } -> false
                    it.alerts.any { alert -> incompleteAlertCodes.contains(alert.code) } -> false
                    it.params.paymentParams?.paymentMethodId != PaymentMethodType.GooglePay -> true
                    else -> googlePayHandler.isAbleToPay().first().booleanOrFalse()
                }
            }
    }

    /**
     * Returns the stored checkout when there is one. Otherwise it creates one without calling
     * reset, so dismissed alerts and flags survive.
     */
    suspend fun getCheckout(): ResponseResult<CheckoutResponseV3> = checkoutState.firstAsResult()
        .map { checkout -> checkout?.let { it.toSuccess() } ?: createCheckoutAndSetupNecessaryOptions() }

    /**
     * Called when a saved default item is deleted. It clears that item from the checkout only if
     * the item is the one currently selected, matched by id; other selections succeed without a
     * request. Removed recipients data never changes the checkout here.
     */
    suspend fun handleRemovedDefaultData(dataId: String, defaultDataType: DefaultDataType): ResponseResult<Unit> = when (defaultDataType) {
        DefaultDataType.DeliveryPoint -> shipmentParamsFlow.firstAsResult().map { shipmentParams ->
            if (shipmentParams?.shipmentMethod?.polishPostDeliveryPoint?.selectedPoint?.id == dataId) {
                removePolishPostDeliveryPoint()
            } else {
                successUnit()
            }
        }
        DefaultDataType.Department -> shipmentParamsFlow.firstAsResult().map { shipmentParams ->
            if (shipmentParams?.shipmentMethod?.department?.selectedDepartment?.id == dataId) {
                removeDepartment()
            } else {
                successUnit()
            }
        }
        DefaultDataType.InPostPackStation -> shipmentParamsFlow.firstAsResult().map { shipmentParams ->
            if (shipmentParams?.shipmentMethod?.inPost?.selectedPoint?.id == dataId) {
                removeInPostPackStation()
            } else {
                successUnit()
            }
        }
        is DefaultDataType.RecipientsData -> successUnit()
        is DefaultDataType.Invoice -> invoiceParamsFlow.firstAsResult().map { invoiceData ->
            if (invoiceData?.resourceId == dataId) {
                removeInvoiceParams().toUnit()
            } else {
                successUnit()
            }
        }
        DefaultDataType.NeonetPickupPoint -> shipmentParamsFlow.firstAsResult().map { shipmentParams ->
            if (shipmentParams?.shipmentMethod?.neonetPickupPoint?.selectedPoint?.id == dataId) {
                removeNeonetPickupPoint()
            } else {
                successUnit()
            }
        }
    }

    /**
     * Same membership test that alerts and the summary readiness check use.
     */
    fun isIncompleteAlertCode(code: String) = incompleteAlertCodes.contains(code)

    /**
     * Decides the payment method before the new card joins the list. No method or Unknown becomes
     * GiftCard. Cards already covering the total keep GiftCard. GiftCard that no longer covers the
     * total moves to the first allowed method. Any other method is kept. For example, a 40 balance
     * against a 100 total with GiftCard selected and [Card] allowed switches to Card.
     */
    suspend fun addGiftCard(accessToken: String) = ResponseResults.zip3(
        checkoutState.firstAsResult(),
        allowedPaymentMethods.firstAsResult(),
        totalAmountFlow.firstAsResult(),
    ).map { (checkoutResponse, paymentMethods, totalAmount) ->
        val giftCards = checkoutRepository.giftCards
        val currentPaymentMethod = checkoutResponse?.params?.paymentParams?.paymentMethodId
        val isFullyPaidWithGiftCards = giftCards.sumOf { it.giftCardBalance } >= totalAmount
        val selectedPaymentMethod = if (currentPaymentMethod == null || currentPaymentMethod == PaymentMethodType.Unknown) {
            PaymentMethodType.GiftCard
        } else if (isFullyPaidWithGiftCards) {
            PaymentMethodType.GiftCard
        } else if (currentPaymentMethod == PaymentMethodType.GiftCard) {
            paymentMethods.orEmpty().firstOrNull()?.paymentMethodId.orDefault(PaymentMethodType.GiftCard)
        } else {
            currentPaymentMethod
        }
        val installmentPayment = checkoutResponse?.params?.paymentParams?.installmentPayment?.let {
            Optional.toOptional(CheckoutInstallmentPaymentCommand(it.isFirstPay, it.firstPayMethod))
        }
        // Tokens of cards already used, looked up by number in the repository, followed by the new
        // token. Payments whose card is not in the repository are dropped from the request. The
        // repository list itself is not changed here.
        val giftCardAccessTokens = checkoutResponse?.params?.paymentParams?.giftCardPayments
            ?.mapNotNull { payment -> giftCards.firstOrNull { it.giftCardNumber == payment.cardNumber }?.giftCardAccessToken }
            .orEmpty() + accessToken
        val giftCardPayments = Optional.toOptional(CheckoutGiftCardPaymentCommand(giftCardAccessTokens))
        // The installment and transfer parts are rebuilt from the current checkout, so adding a
        // card keeps them.
        val transfer = checkoutResponse?.params?.paymentParams?.transferPayment?.let {
            Optional.toOptional(TransferPayment(it.bankChannelCode))
        }
        updateCheckout(
            PatchCheckoutV3(
                params = UpdateCheckoutParams(
                    paymentParams = Optional.toOptional(CheckoutPaymentParamsCommand(
                        selectedPaymentMethod,
                        installmentPayment,
                        giftCardPayments,
                        transfer,
                    )),
                ),
            )
        )
    }.toUnit()

    /**
     * Reports every loaded consent with its acceptance flag and turns a null comment into an empty
     * string. For example, consents [A, B] with [B] accepted send (A, false) and (B, true). The
     * checkout id comes from the repository.
     */
    suspend fun placeOrder(): ResponseResult<Order> = commentFlow.firstAsResult()
        .map { comment ->
            ordersRepository.createOrder(checkoutRepository.checkoutId,
                consentsState.value.map { ConsentStatusChange(it.code,  acceptedConsentCodesState.value.contains(it.code))},
                comment.orEmpty())
        }

    /**
     * The code stays hidden until reset(), even if a later checkout brings the same alert back.
     */
    fun dismissAlert(alertId: String) {
        alertIdsDismissed.update { it.plus(alertId) }
    }

    /**
     * An empty PATCH that reloads the checkout through updateCheckout, so it can also raise the
     * 409 basket refresh cause.
     */
    suspend fun refreshCheckout() = updateCheckout(PatchCheckoutV3(UpdateCheckoutParams())).toUnit()

    suspend fun cancelAllAlerts() {
        // Adds the ids of the currently visible alerts to the dismissed ids. Failing to read
        // the alerts is only reported.
        alerts.firstAsResult()
            .fold(onSuccess = { alertsToDismiss ->
                alertIdsDismissed.update { it + alertsToDismiss.map(AlertResponse::code) }
            }, onFailure = { errorReporter.handleError(it) })
            .exhaustive
    }

    /**
     * Clears the selected department; when removePayment is true the same request also resets the
     * payment.
     */
    suspend fun removeDepartment(removePayment: Boolean = false) = handleDepartmentChange(null, removePayment)

    /**
     * Clears all per-checkout state in this class, the private-consumer invoice flag and the
     * global parameters. The gift card list in checkoutRepository is left as it is and is pruned
     * on the next creation instead.
     */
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
     * Switches the payment to Transfer with the chosen channel's id as the bank channel code.
     */
    suspend fun selectBankChannel(bankChannel: BankChannel) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                paymentParams = Optional.toOptional(CheckoutPaymentParamsCommand(
                    paymentMethodId = PaymentMethodType.Transfer,
                    transferPayment = Optional.toOptional(TransferPayment(bankChannel.id)),
                )),
            ),
        )
    ).toUnit()

    /**
     * The new dates are stored as selected before the request is sent, whatever its outcome. Only
     * the sub-command for the given group carries the range. Email and Unknown send the group
     * alone.
     */
    suspend fun selectDeliveryDay(shipmentGroupType: ShipmentGroupType, dateRange: List<Instant>) = run {
        selectedDeliveryDates = dateRange
        updateCheckout(
            PatchCheckoutV3(
                params = UpdateCheckoutParams(
                    shipmentParams = Optional.toOptional(ShipmentParamsCommandV3(
                        shipmentMethod = Optional.toOptional(ShipmentMethodCommandV3(
                            deliveryGroup = shipmentGroupType,
                            courier = if (shipmentGroupType == ShipmentGroupType.Courier) Optional.toOptional(UpdateCourierShipment(
                                deliveryDateRange = Optional.toOptional(dateRange),
                            )) else null,
                            inPost = if (shipmentGroupType == ShipmentGroupType.InPost) Optional.toOptional(UpdateInPostShipment(
                                deliveryDateRange = Optional.toOptional(dateRange),
                            )) else null,
                            department = if (shipmentGroupType == ShipmentGroupType.Department) Optional.toOptional(UpdateDepartmentShipment(
                                deliveryDateRange = Optional.toOptional(dateRange),
                            )) else null,
                            polishPostDeliveryPoint = if (shipmentGroupType == ShipmentGroupType.PolishPostDeliveryPoint) Optional.toOptional(UpdatePolishPostDeliveryPointShipment(
                                deliveryDateRange = Optional.toOptional(dateRange),
                            )) else null,
                            neonetPickupPoint = if (shipmentGroupType == ShipmentGroupType.NeonetPickupPoint) Optional.toOptional(UpdateNeonetPickupPointShipment(
                                deliveryDateRange = Optional.toOptional(dateRange),
                            )) else null,
                        )),
                    ))
                ),
            )
        ).toUnit()
    }

    suspend fun selectDepartment(departmentId: String) = handleDepartmentChange(departmentId)

    suspend fun selectInPostPackStation(packStationId: String) = handleInPostPackStationChange(packStationId)

    /**
     * Selects saved invoice data by resource id and returns the resulting InvoiceData, or null if
     * the response has none. Only a non-null result for a private consumer turns the store's
     * processing flag on.
     */
    suspend fun selectInvoiceParams(resourceId: String, forPrivateConsumer: Boolean) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                invoiceParams = Optional.toOptional(CheckoutInvoiceParamsCommandV3(
                    resourceId = Optional.toOptional(resourceId),
                )),
            ),
        )
    ).mapCatching {
        it.params.invoiceParams?.toInvoiceParamsData()
    }
        .onSuccess {
            if (it != null && forPrivateConsumer) {
                useOtherInvoiceDataForPrivateConsumerStore.setProcessing(true)
            }
        }

    suspend fun selectNeonetPickupPoint(pointId: String) = handleNeonetPickupPointChange(pointId)

    /**
     * Reads the state value directly rather than awaiting a flow. It carries over the gift card
     * tokens that match repository cards and the transfer channel, passes null for the installment
     * part, and sets the chosen method.
     */
    suspend fun selectPayment(paymentMethodType: PaymentMethodType) = run {
        val checkoutResponse = checkoutState.value
        val giftCards = checkoutRepository.giftCards
        val giftCardPayments = checkoutResponse?.params?.paymentParams?.giftCardPayments?.let { payments ->
            Optional.toOptional(CheckoutGiftCardPaymentCommand(
                payments.mapNotNull { payment -> giftCards.firstOrNull { it.giftCardNumber == payment.cardNumber }?.giftCardAccessToken }
            ))
        }
        val transferPayment = checkoutResponse?.params?.paymentParams?.transferPayment?.let { Optional.toOptional(TransferPayment(it.bankChannelCode)) }
        updateCheckout(
            PatchCheckoutV3(
                params = UpdateCheckoutParams(
                    paymentParams = Optional.toOptional(CheckoutPaymentParamsCommand(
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

    /**
     * Returns the recipient from the response, normalized by toRecipientData, or null when the
     * response has none.
     */
    suspend fun selectRecipientsData(resourceId: String) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = Optional.toOptional(ShipmentParamsCommandV3(
                    recipient = Optional.toOptional(CheckoutRecipientDataCommand(
                        resourceId = Optional.toOptional(resourceId),
                    )),
                )),
            ),
        )
    ).mapCatching {
        it.params.shipmentParams?.recipient?.toRecipientData()
    }

    /**
     * Sends only the delivery group and leaves every group-specific sub-command out.
     */
    suspend fun selectShipment(shipmentGroupType: ShipmentGroupType) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = Optional.toOptional(ShipmentParamsCommandV3(
                    shipmentMethod = Optional.toOptional(ShipmentMethodCommandV3(
                        deliveryGroup = shipmentGroupType,
                    )),
                )),
            )
        )
    ).toUnit()

    /**
     * Choosing a shipper always sends the Courier group with it.
     */
    suspend fun selectShipper(shipperCode: ShipperCode) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = Optional.toOptional(ShipmentParamsCommandV3(
                    shipmentMethod = Optional.toOptional(ShipmentMethodCommandV3(
                        deliveryGroup = ShipmentGroupType.Courier,
                        courier = Optional.toOptional(UpdateCourierShipment(
                            shipper = Optional.toOptional(shipperCode),
                        )),
                    )),
                )),
            )
        )
    ).toUnit()

    /**
     * Logs the event once; later calls do nothing until reset() clears the flag.
     */
    fun trackCheckoutStarted() {
        if (!checkoutAnalyticsSent) {
            analyticsEvents.logRatingSubmit()
            checkoutAnalyticsSent = true
        }
    }

    /**
     * Same once-per-checkout rule as trackCheckoutStarted, with its own flag.
     */
    fun trackSummaryStarted() {
        if (!summaryAnalyticsSent) {
            analyticsEvents.logVideoPlay()
            summaryAnalyticsSent = true
        }
    }

    /**
     * Replaces the whole accepted list rather than merging. Each code must belong to a loaded
     * consent, otherwise check throws IllegalStateException before anything is stored.
     */
    fun setAcceptedConsents(acceptedConsentsCodes: List<String>) {
        val consentCodes = consentsState.value.map(Consent::code)
        acceptedConsentsCodes.forEach { check(consentCodes.contains(it)) }
        acceptedConsentCodesState.value = acceptedConsentsCodes
    }

    /**
     * A null comment is sent as is, inside Optional.toOptional.
     */
    suspend fun setComment(comment: String?) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                comment = Optional.toOptional(comment),
            ),
        )
    ).toUnit()

    /**
     * Maps the UI recipient type to the buyer type sent to the server.
     */
    suspend fun setRecipientType(recipientType: RecipientType) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                buyerType = Optional.toOptional(when (recipientType) {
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
     * Answers once per checkout: the first call returns whether the selected dates differ from the
     * original ones, and later calls return false until reset(). For example, original [d1] and
     * selected [d2] give true, then false. Lists compare element by element, and null against null
     * is false.
     */
    fun checkDeliveryDatesChanged() = if (!deliveryDatesChecked) {
        deliveryDatesChecked = true
        originalDeliveryDates != selectedDeliveryDates
    } else {
        false
    }

    /**
     * Whether the customer picked delivery dates other than the first ones offered; the purchase
     * events report that as a custom delivery date.
     */
    fun analyticsCheckoutType() = originalDeliveryDates != selectedDeliveryDates

    /**
     * Null entries are removed from the list; the result is null when the key has no texts.
     */
    suspend fun getCheckoutTexts(key: TextsExtractor.TextKey): List<String>? = checkoutTextStore.getTexts(key)?.filterNotNull()

    /**
     * Feeds deliveryDateData; null removes the cutoff part from the emitted data.
     */
    fun setCutoffTimeRemaining(cutoffTimeRemaining: Long?) {
        this.cutoffTimeRemaining.value = cutoffTimeRemaining
    }

    /**
     * Looks up the cards used by the current payments, drops the one with the given number and
     * sends the remaining tokens. The payment method is kept, or becomes GiftCard when none is
     * set. Installment and transfer parts are carried over.
     */
    suspend fun removeGiftCard(cardNumber: String): ResponseResult<Unit> {
        val checkoutResponse = checkoutState.value
        val previousGiftCards = checkoutRepository.giftCards
        val usedGiftCards = checkoutResponse?.params?.paymentParams?.giftCardPayments?.mapNotNull { payment ->
            previousGiftCards.firstOrNull { it.giftCardNumber == payment.cardNumber }
        }.orEmpty()
        val giftCardsStillInUse = usedGiftCards.filter { it.giftCardNumber != cardNumber }
        val selectedPaymentMethod = checkoutResponse?.params?.paymentParams?.paymentMethodId.orDefault(PaymentMethodType.GiftCard)
        val installmentPayment = checkoutResponse?.params?.paymentParams?.installmentPayment?.let {
            Optional.toOptional(CheckoutInstallmentPaymentCommand(it.isFirstPay, it.firstPayMethod))
        }
        val giftCards = Optional.toOptional(CheckoutGiftCardPaymentCommand(giftCardsStillInUse.map { it.giftCardAccessToken }))
        val transfer = checkoutResponse?.params?.paymentParams?.transferPayment?.let {
            Optional.toOptional(TransferPayment(it.bankChannelCode))
        }
        return updateCheckout(PatchCheckoutV3(
            params = UpdateCheckoutParams(
                paymentParams = Optional.toOptional(CheckoutPaymentParamsCommand(
                    selectedPaymentMethod,
                    installmentPayment,
                    giftCards,
                    transfer,
                ))
            )
        )).onSuccess {
            // After success, the repository keeps only the cards still paying. For example, stored
            // [A, B, C] with payments [A, B], removing A, sends [B] and leaves [B], so C is
            // dropped too.
            giftCardsStillInUse.map { it.giftCardAccessToken }.let {giftCardAccessTokens ->
                checkoutRepository.giftCards = previousGiftCards.filter { giftCardAccessTokens.contains(it.giftCardAccessToken)  }
            }
        }.toUnit()
    }

    /**
     * Clears the selected pack station; when removePayment is true the same request also resets
     * the payment.
     */
    suspend fun removeInPostPackStation(removePayment: Boolean = false) = handleInPostPackStationChange(null, removePayment)

    /**
     * Only raises the refresh cause; reset() is what clears it.
     */
    fun markCutoffTimePassed() {
        basketRefreshCauseFlow.value = BasketRefreshCause.CutoffTimePassed
    }

    /**
     * None clears the invoice params, whereas leaving the field null would not touch them.
     */
    suspend fun removeInvoiceParams() = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                invoiceParams = None,
            ),
        )
    ).toUnit()

    /**
     * Clears the selected pickup point; when removePayment is true the same request also resets
     * the payment.
     */
    suspend fun removeNeonetPickupPoint(removePayment: Boolean = false) = handleNeonetPickupPointChange(null, removePayment)

    /**
     * Clears the selected delivery point; when removePayment is true the same request also resets
     * the payment.
     */
    suspend fun removePolishPostDeliveryPoint(removePayment: Boolean = false) = handlePolishPostDeliveryPointChange(null, removePayment)

    /**
     * None as the recipient clears the selected recipient data.
     */
    suspend fun removeRecipientsData() = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = Optional.toOptional(ShipmentParamsCommandV3(
                    recipient = None,
                )),
            ),
        )
    ).toUnit()

    /**
     * Keeps the Courier group and clears only its shipper. With removePayment set, the payment is
     * reset to Unknown in the same request.
     */
    suspend fun removeShipper(removePayment: Boolean = false) = updateCheckout(
        PatchCheckoutV3(
            params = UpdateCheckoutParams(
                shipmentParams = Optional.toOptional(ShipmentParamsCommandV3(
                    shipmentMethod = Optional.toOptional(ShipmentMethodCommandV3(
                        deliveryGroup = ShipmentGroupType.Courier,
                        courier = Optional.toOptional(UpdateCourierShipment(
                            shipper = None,
                        )),
                    )),
                )),
                paymentParams = if (removePayment) Optional.toOptional(CheckoutPaymentParamsCommand(
                    PaymentMethodType.Unknown, None, None, None,
                )) else null,
            ),
        )
    ).toUnit()

}
