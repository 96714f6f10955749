package pl.velvirix.ui.feature.checkout.thank_you

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.GlobalParametersRepository.Parameter
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.OrderGiftCardPaymentStatus
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_service.model.TransactionProvider
import pl.velvirix.lib_service.model.TransactionStatus
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.TextsExtractor
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.lib_ui_common.google_pay.GooglePayHandler
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.checkout.change_payment_method.ChangePaymentMethodResultData
import pl.velvirix.ui.feature.checkout.composables.BasketSectionHeaderItem
import pl.velvirix.ui.feature.checkout.thank_you.composable.DeliveryCellItem
import pl.velvirix.ui.feature.checkout.thank_you.composable.DeliverySectionItem
import pl.velvirix.ui.feature.checkout.thank_you.composable.PaymentCellItem
import pl.velvirix.ui.feature.checkout.thank_you.composable.PaymentSectionItem
import pl.velvirix.ui.feature.checkout.thank_you.composable.ThankYouInfoHeaderItem

/**
 * The screen after an order is placed: loads the order, works out the state of its payment and
 * offers retrying or changing the payment while it is not paid. A payment whose status is not
 * known yet is read again after each of ratingCountdownIntervals; a placed order asks for an in-app
 * review (for Dotpay and Google Pay only once it is paid).
 */
class ThankYouViewModel(
    private val dotpayPaymentOptions: DotpayPaymentOptions?,
    private val initialDotpayPaymentStatus: DotpayPaymentStatus?,
    internal val orderId: String,
    private val ordersRepository: OrdersRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val dotpayPaymentResultStateProvider: DotpayPaymentResultStateProvider,
    private val ratingCountdownIntervals: List<Long>,
    private val ratingFormDelayOnAcceptedOrderStatus: Long,
    private val accountRepository: AccountRepository,
    internal val uiEventBus: UiEventBus,
    private val errorHandler: ErrorHandler,
    private val orderNumberTitleFormatter: (String) -> String,
    private val dictionariesRepository: DictionariesRepository,
    private val basketManager: BasketManager,
    private val checkoutManager: CheckoutManager,
    internal val googlePayUtil: GooglePayUtil,
    private val googlePayHandler: GooglePayHandler,
    private val screenTracker: ScreenTracker,
    private val publicationConsentPriceLimit: Double,
    private val shipmentMethodLabeler: (Basket, ShipperCode?) -> String,
    private val paymentMethodLabeler: (DeferrableString) -> String,
    private val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {

    private val order = MutableStateFlow<Order?>(null)
    private val paymentResult = MutableStateFlow<PaymentResult>(PaymentResult.PaymentProcessing)
    private val uiMessage = MutableStateFlow<UIMessage?>(null)
    internal val navigationEvents = MutableStateFlow<ThankYouAction?>(null)
    private val retryCount = MutableStateFlow(0)

    val uiState: StateFlow<ThankYouUiState> = Flows.combineLatest(
        order,
        paymentResult,
        navigationEvents,
        uiMessage,
        OrderTextsFlow(order),
    ) { order, payment, command, message, texts ->
        UiStateBuilder()(
            showContent = order == null,
            items = order?.let { buildItems(it, payment, texts.orEmpty()) }.orEmpty(),
            command = command,
            uiMessage = message,
            paymentState = payment,
        )
    }.stateInScope(ThankYouUiState.EMPTY)

    init {
        screenTracker.showOrderConfirmation()
        viewModelScope.launch {
            Flows.combineLatest(order, paymentResult) { order, payment -> ReviewUpdatesLambda(this@ThankYouViewModel)(order, payment) }
                .distinctUntilChanged()
                .collect { ReviewStepLambda(this@ThankYouViewModel)(it) }
        }
        loadOrder()
    }

    /**
     * The loaded order goes to OrderCollector: a transaction of a provider other than Dotpay is
     * read again (forwardPaymentCheck), any other order decides the state itself (forwardOrderUpdate).
     */
    private fun loadOrder() {
        viewModelScope.launch {
            when (val result = ordersRepository.getOrder(orderId)) {
                is ResponseResult.Failure -> {
                    errorHandler.handleError(result.exception)
                    uiMessage.value = result.exception.snackbarFromThrowable(
                        action = { viewModelScope.launch { OrderLambda(this@ThankYouViewModel)() } }
                    )
                }
                is ResponseResult.Success -> {
                    order.value = result.value
                    OrderCollector(this@ThankYouViewModel).emit(result.value)
                }
            }
        }
    }

    internal fun forwardReloadOrder() {
        loadOrder()
    }

    /**
     * A Dotpay result handed to this screen is checked with Dotpay; otherwise the order's own
     * payment transaction decides the state.
     */
    internal fun forwardOrderUpdate(order: Order) {
        viewModelScope.launch {
            this@ThankYouViewModel.order.value = order
            paymentResult.value = resolvePaymentResult(order)
        }
    }

    /**
     * Reads the order's payment transaction. A status not known yet (Unknown, Processing) starts
     * the countdown: a first check from a loaded order resets it (UnknownStatusLambda), a check of
     * the countdown goes on with it.
     */
    internal fun forwardPaymentCheck(orderId: String, isRetry: Boolean) {
        viewModelScope.launch {
            when (val result = ordersRepository.getPaymentTransaction(orderId)) {
                is ResponseResult.Failure -> {
                    errorHandler.handleError(result.exception)
                    paymentResult.value = PaymentResult.PaymentPending
                    uiMessage.value = result.exception.snackbarFromThrowable(action = { forwardPaymentCheck(orderId, isRetry) })
                }
                is ResponseResult.Success -> {
                    val transaction = result.value
                    val currentOrder = order.value ?: return@launch
                    when (transaction.status) {
                        TransactionStatus.Unknown, TransactionStatus.Processing ->
                            if (isRetry) {
                                handleUnknownPaymentStatus(transaction.status.name)
                            } else {
                                UnknownStatusLambda(this@ThankYouViewModel, transaction.status.name)()
                            }
                        else -> forwardOrderUpdate(currentOrder.copy(paymentTransaction = transaction))
                    }
                }
            }
        }
    }

    internal fun setRetryCount(count: Int) {
        retryCount.value = count
    }

    /**
     * Waits the next of ratingCountdownIntervals and reads the transaction again; once they are
     * used up the payment shows as pending, and the snackbar's retry starts the countdown anew.
     */
    internal suspend fun handleUnknownPaymentStatus(status: String) {
        val count = retryCount.value
        if (count < ratingCountdownIntervals.size) {
            paymentResult.value = PaymentResult.PaymentProcessing
            delay(ratingCountdownIntervals[count])
            retryCount.value = count + 1
            forwardPaymentCheck(orderId, true)
        } else {
            paymentResult.value = PaymentResult.PaymentPending
            uiMessage.value = UIMessage(
                message = resource(R.string.payment_status_pending),
                action = { viewModelScope.launch { UnknownStatusRetryLambda(this@ThankYouViewModel, status)() } },
                actionLabel = resource(R.string.error_snackbar_action),
                duration = SnackbarDuration.Long,
            )
        }
    }

    private suspend fun resolvePaymentResult(order: Order): PaymentResult {
        val giftCardStatus = order.giftCardsPayment?.status
        if (giftCardStatus != null && giftCardStatus != OrderGiftCardPaymentStatus.Succeeded) {
            return PaymentResult.GiftCardFailure
        }
        val transaction = order.paymentTransaction
        if (transaction?.provider == TransactionProvider.DotPay) {
            when (val status = initialDotpayPaymentStatus) {
                is DotpayPaymentStatus.DotpayPaymentResultData ->
                    return when (val state = dotpayPaymentResultStateProvider.getPaymentResultState(status)) {
                        is ResponseResult.Failure -> PaymentResult.PaymentError(state.exception.message, true)
                        is ResponseResult.Success -> when (state.value) {
                            DotpayPaymentResultStateProvider.PaymentResultState.Completed ->
                                PaymentResult.PaymentSuccess(order.status.name)
                            DotpayPaymentResultStateProvider.PaymentResultState.Rejected ->
                                PaymentResult.PaymentFailure(null, true)
                            DotpayPaymentResultStateProvider.PaymentResultState.Unknown ->
                                PaymentResult.PaymentPending
                        }
                    }
                DotpayPaymentStatus.Failed -> return PaymentResult.PaymentFailure(null, true)
                null -> Unit
            }
        }
        return when (transaction?.status) {
            null, TransactionStatus.Undefined, TransactionStatus.Unknown -> PaymentResult.PaymentNone
            TransactionStatus.Pending, TransactionStatus.Processing -> PaymentResult.PaymentPending
            TransactionStatus.Paid -> PaymentResult.PaymentSuccess(order.status.name)
            TransactionStatus.Failed, TransactionStatus.Cancelled, TransactionStatus.Refunded ->
                PaymentResult.PaymentFailure(transaction.errorMessage, true)
            TransactionStatus.Error -> PaymentResult.PaymentError(transaction.errorMessage, true)
        }
    }

    private fun buildItems(order: Order, payment: PaymentResult, texts: Map<String, List<String>>): List<Any> {
        val paymentName = order.basket.selectedPaymentMethod?.name.orEmpty().toDeferrableString()
        val email = accountRepository.getStoredUserId()
        val giftCardUsed = order.giftCardsPayment != null
        val retryPossible = payment != PaymentResult.PaymentProcessing
        return listOfNotNull(
            ThankYouInfoHeaderItem(
                paymentResult = payment,
                paymentMethodType = order.basket.selectedPaymentMethod?.id,
                provider = order.paymentTransaction?.provider,
                orderNumber = order.number,
                details = email.orEmpty(),
                descriptionType = when {
                    email.isNullOrEmpty() -> ThankYouInfoHeaderItem.DescriptionType.DEFAULT
                    giftCardUsed -> ThankYouInfoHeaderItem.DescriptionType.EMAIL_GIFT_CARD
                    else -> ThankYouInfoHeaderItem.DescriptionType.EMAIL
                },
                descriptionArgument = orderNumberTitleFormatter(order.number),
                isPublicationConsentAvailable = (order.toPay ?: 0.0) <= publicationConsentPriceLimit,
                primaryButtonState = ThankYouInfoHeaderItem.ButtonState(loading = !retryPossible, enabled = retryPossible),
                changePaymentMethodButtonState = ThankYouInfoHeaderItem.ButtonState(loading = false, enabled = retryPossible),
            ),
            PaymentSectionItem(
                mainSection = PaymentSectionItem.Subsection(
                    BasketSectionHeaderItem(resource(R.string.thank_you_payment)),
                    PaymentCellItem(paymentMethodLabeler(paymentName).toDeferrableString(), null),
                ),
                additionalPaymentSection = null,
            ),
            DeliverySectionItem(
                headerItem = BasketSectionHeaderItem(resource(R.string.thank_you_shipment)),
                deliveryCellItem = DeliveryCellItem(
                    deliveryName = shipmentMethodLabeler(order.basket, null).toDeferrableString(),
                    deliveryIcon = null,
                    deliveryDateTitleText = null,
                    deliveryDateText = texts[TextsExtractor.TextKey.OrderDeliveryDay.key]?.firstOrNull()?.toDeferrableString(),
                    deliveryDateTextType = order.status.deliveryDate?.let { DeliveryCellItem.DeliveryDateTextType.Date },
                ),
            ),
        )
    }

    fun onBack() {
        emitCommand(NavigationCommand.PopToRoot)
        emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Home))
    }

    fun onFooterClick() {
        emitCommand(NavigationCommand.PopToRoot)
        emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Home))
    }

    /**
     * A pay-by-link transaction reopens its link, a Dotpay payment reopens Dotpay with the same
     * options, and any other payment is shown in the order details.
     */
    fun onRetryPaymentClick(paymentMethodType: PaymentMethodType? = null) {
        val currentOrder = order.value ?: return
        val transaction = currentOrder.paymentTransaction
        val payByLinkUrl = transaction?.payByLinkUrl
        when {
            paymentMethodType == PaymentMethodType.Blik -> handleTPayBlikRetryPayment()
            transaction?.provider != TransactionProvider.DotPay && !payByLinkUrl.isNullOrEmpty() ->
                emitCommand(NavigationCommand.OpenTPayTabWrapper(payByLinkUrl, TPayRequestTarget.Checkout, orderId))
            dotpayPaymentOptions != null ->
                emitCommand(
                    NavigationCommand.Destination(
                        NavigationRoute.DotpayPayment(dotpayPaymentOptions, DotpayRequestTarget.Checkout)
                    )
                )
            else -> openOrder()
        }
    }

    /**
     * The chosen method comes back while this screen is only starting again, before it collects
     * commands (a command sent then is lost), so the order is read again first and the payment
     * opens with it.
     */
    fun proceedWithChangedPaymentMethod(data: ChangePaymentMethodResultData) {
        viewModelScope.launch {
            when (val result = ordersRepository.getOrder(orderId)) {
                is ResponseResult.Failure -> {
                    errorHandler.handleError(result.exception)
                    uiMessage.value = result.exception.snackbarFromThrowable(action = { proceedWithChangedPaymentMethod(data) })
                }
                is ResponseResult.Success -> {
                    order.value = result.value
                    onRetryPaymentClick(data.paymentMethodType)
                }
            }
        }
    }

    /**
     * Opens the order's payment methods; ThankYouFragment takes the chosen one back as
     * ChangePaymentMethodResult.
     */
    fun onChangePaymentMethodClick() {
        emitCommand(NavigationCommand.Action(ThankYouRoutes.openChangePaymentMethod(orderId)))
    }

    fun onCheckStatusClick() {
        paymentResult.value = PaymentResult.PaymentProcessing
        loadOrder()
    }

    fun onPaymentReturned(orderId: String) {
        if (orderId == this.orderId) onCheckStatusClick()
    }

    fun onNoMailButtonClick() {
        emitCommand(NavigationCommand.Destination(NavigationRoute.Contact))
    }

    fun onCallClick() {
        viewModelScope.launch { ContactPhoneNumberLambda(this@ThankYouViewModel)() }
    }

    /**
     * Dials the shop's contact phone number (the global parameter ContactPhoneNumber).
     */
    internal suspend fun dialContactPhoneNumber() {
        when (val result = globalParametersRepository.getParameter(Parameter.ContactPhoneNumber)) {
            is ResponseResult.Failure -> {
                errorHandler.handleError(result.exception)
                uiMessage.value = result.exception.snackbarFromThrowable(action = { onCallClick() })
            }
            is ResponseResult.Success -> result.value.toNullable()?.let { emitCommand(NavigationCommand.DialPhoneNumber(it)) }
        }
    }

    fun onWriteEmailClick() {
        emitCommand(NavigationCommand.Destination(NavigationRoute.ContactChat))
    }

    fun onNavigationItemClick(navHost: TabBarNavHost) {
        emitCommand(NavigationCommand.OpenTab(navHost))
    }

    fun handleTPayBlikRetryPayment() {
        emitCommand(NavigationCommand.Destination(NavigationRoute.BlikPayment(orderId, BlikPaymentDialogRoute.BlikPayment)))
    }

    /**
     * Asks the screen to open the Google Pay sheet; the paid transaction is then read again.
     */
    fun openTPayGooglePayPayment() {
        val currentOrder = order.value ?: return
        viewModelScope.launch { forwardGooglePayRetry(currentOrder) }
    }

    internal suspend fun forwardGooglePayRetry(order: Order) {
        googlePayHandler.handleTPayGooglePayPayment(order, PaymentDataRequestLambda(this)::onPaymentDataReceived).onFailure { error ->
            errorHandler.handleError(error)
            uiMessage.value = error.snackbarFromThrowable(
                action = { viewModelScope.launch { RetryPaymentLambda(this@ThankYouViewModel, order)() } }
            )
        }
        loadOrder()
    }

    fun onOrderPlacedFragmentResultSet() {
        clearCommand()
    }

    /**
     * A payment finished outside the app (bank page, pay-by-link) is read again on return.
     */
    fun onResume() {
        if (paymentResult.value == PaymentResult.PaymentPending) loadOrder()
    }

    fun clearUIMessage() {
        uiMessage.value = null
    }

    fun clearCommand() {
        navigationEvents.value = null
    }

    private fun openOrder() {
        emitCommand(NavigationCommand.Destination(NavigationRoute.Order(orderId, initialDotpayPaymentStatus, null)))
    }

    sealed class ThankYouAction {
        data class OpenGooglePayPaymentAction(val paymentDataRequest: String) : ThankYouAction()
    }
}
