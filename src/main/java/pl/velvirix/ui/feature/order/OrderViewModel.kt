/*
 * Drives the order details screen by loading one order by id, along with the account and a contact
 * phone parameter, and turning the loaded order into a flat list of UI items. That list is
 * combined with a one-shot command, a snackbar message and the loading flag into a single UI
 * state. Loads and actions are launched in the view model scope under loading counters, and their
 * results land in MutableStateFlows that the item builder and uiState observe. Click handlers emit
 * navigation commands or set a Command that the screen clears through onCommandHandled, just as
 * onSnackbarShown clears the snackbar. Payment retries branch on the transaction status, the
 * provider and the chosen method, and purchase analytics are logged after a load only while
 * shouldTrackPurchase is armed.
 */
package pl.velvirix.ui.feature.order

import androidx.lifecycle.viewModelScope
import app.delivery.AddressFormatter
import java.time.format.DateTimeFormatter
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.extensions.toUiOrderStatus
import pl.velvirix.NavigationRoutes
import pl.velvirix.NavGraphDirections
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.Account
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.BasketItem
import pl.velvirix.lib_service.model.BuyerType
import pl.velvirix.lib_service.model.CancellationState
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.OrderGiftCardPaymentStatus
import pl.velvirix.lib_service.model.OrderGiftCardsPayment
import pl.velvirix.lib_service.model.OrderStatus
import pl.velvirix.lib_service.model.PayRequestBody
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_service.model.TransactionProvider
import pl.velvirix.lib_service.model.TransactionStatus
import pl.velvirix.lib_service.model.TransferPayment
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.TextsExtractor
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box.toPromotionVariant
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.checkout.BasketPriceResolver
import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentProvider
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestType
import pl.velvirix.lib_ui_common.extensions.toAnalyticsBasket
import pl.velvirix.lib_ui_common.extensions.toPurchaseItem
import pl.velvirix.lib_ui_common.extensions.getPaymentMethodLabel
import pl.velvirix.lib_ui_common.extensions.getOrderStatusMessage
import pl.velvirix.lib_ui_common.extensions.getOrderStatusColor
import pl.velvirix.lib_ui_common.extensions.getPaymentStatusMessage
import pl.velvirix.lib_ui_common.extensions.getGiftCardStatusMessage
import pl.velvirix.lib_ui_common.extensions.getPaymentMethodTypeLabel
import pl.velvirix.lib_ui_common.extensions.getShipmentMethodLabel
import pl.velvirix.lib_ui_common.google_pay.GooglePayHandler
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.orEmpty
import pl.velvirix.lib_ui_common.deferrableString
import pl.velvirix.lib_ui_common.pluralResource
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toUiMessage
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.extensions.toBasketTotalPriceData
import pl.velvirix.ui.common.extensions.toImageSource
import pl.velvirix.ui.common.extensions.insuranceTitle
import pl.velvirix.ui.common.extensions.calculateOmnibusPrice
import pl.velvirix.ui.common.uriSource
import pl.velvirix.ui.feature.checkout.change_payment_method.ChangePaymentMethodResultData
import pl.velvirix.ui.feature.order.composables.CancelOrderButtonItem
import pl.velvirix.ui.feature.order.composables.OrderCancellationStatusAlertItem
import pl.velvirix.ui.feature.order.composables.RoundedDeliveryDateInfoItem
import pl.velvirix.ui.feature.order.composables.OrderBarcodeItem
import pl.velvirix.ui.feature.order.composables.OrderGiftCardPaymentFailureAlertItem
import pl.velvirix.ui.feature.order.composables.RoundedTextItem
import pl.velvirix.ui.feature.order.composables.RoundedMultilineTextItem
import pl.velvirix.ui.feature.order.composables.OrderDetailsAlertItem
import pl.velvirix.ui.feature.order.composables.OrderProductsItem
import pl.velvirix.ui.feature.order.composables.OrderStatusItem
import pl.velvirix.ui.feature.order.composables.OrderPricesItem
import pl.velvirix.ui.feature.order.composables.OrderTransferPaymentItem
import pl.velvirix.ui.feature.order.composables.RoundedActionItem
import pl.velvirix.ui.feature.order.composables.RoundedMultilineTextWithInfoItem
import app.display.PriceFormatter
import app.text.NEW_LINE
import app.text.SPACE

/**
 * orderId selects the order loaded in init and used by every repository call. dotpayPaymentStatus
 * and dotpayRequestType describe the payment flow that led here and shape the alerts and the
 * fragment result. purchaseAnalyticsMaxBasketValue caps which orders reach purchase analytics.
 * fromPayByLink and tPayCancelled are read only once, to seed shouldTrackPurchase.
 */
class OrderViewModel(
    private val analyticsEvents: AnalyticsEvents,
    private val basketManager: BasketManager,
    private val ordersRepository: OrdersRepository,
    private val dotpayPaymentStatus: DotpayPaymentStatus?,
    private val orderId: String,
    private val config: OrderViewModel.Config,
    private val addressFormatter: AddressFormatter,
    private val accountRepository: AccountRepository,
    private val dotpayDescriptionProvider: (String) -> String,
    private val dotpayRequestType: DotpayRequestType?,
    private val errorReporter: ErrorReporter,
    private val dictionariesRepository: DictionariesRepository,
    private val dateFormatter: DateTimeFormatter,
    private val priceFormatter: PriceFormatter,
    private val currentScreenManager: ScreenTracker,
    private val productStringProvider: ProducerNameFormatter,
    private val globalParametersRepository: GlobalParametersRepository,
    private val buildVersionProvider: BuildVersionChecker,
    private val googlePayUtil: GooglePayUtil,
    private val googlePayHandler: GooglePayHandler,
    private val omnibusForCheckoutHelper: BasketPriceResolver,
    private val purchaseAnalyticsMaxBasketValue: Double,
    private val basketShipmentNameProvider: (Basket, ShipperCode?) -> String,
    private val paymentNameProvider: (DeferrableString?) -> String,
    private val checkoutManager: CheckoutManager,
    fromPayByLink: Boolean,
    tPayCancelled: Boolean,
) : NavigationViewModel() {

    /**
     * Captured only by the first successful load in init. onLeavingScreen compares the current
     * order against it. reloadOrder and onOrderCancellationResult replace the order without
     * touching this baseline, so a change made on this screen is still detected when leaving.
     */
    private var initialOrderStatus: OrderStatus? = null
    private var initialCancellationState: CancellationState? = null
    /**
     * Set by reloadOrder when a reloaded transaction is no longer Pending. Once true it stays
     * true, and it forces a refresh result in onLeavingScreen even if status and cancellation
     * state match the baseline.
     */
    private var paymentStatusChanged = false

    /**
     * Null until getOrder succeeds, and the item list stays empty while it is null. Handlers that
     * read value!! are reached from rendered items, which only exist after this has been set.
     */
    private val orderState = MutableStateFlow<Order?>(null)
    private val accountState = MutableStateFlow<Account?>(null)
    /**
     * Starts true. onAlertClose sets it to false, so the repayment alert stays hidden for the rest
     * of this view model's life, even across reloads.
     */
    private val repaymentAlertVisible = MutableStateFlow(true)
    /**
     * Null until the ContactPhoneNumber parameter loads. While it is null, the gift card failure
     * alert is built with an empty number.
     */
    private val contactPhone = MutableStateFlow<String?>(null)
    /**
     * Holds the method picked on the change-payment screen. When set, its type overrides the
     * basket's selected method in the item list, in onStatusButtonClick and in the payment name
     * sent to analytics.
     */
    private val changePaymentMethodResult = MutableStateFlow<ChangePaymentMethodResultData?>(null)
    /**
     * These two flows are passed to launchWithLoading as counters instead of Boolean flags. The
     * items flow treats any value above zero as loading, so each button's spinner and lock follow
     * their own job.
     */
    private val statusActionLoading = MutableStateFlow(0)
    private val paymentChangeLoading = MutableStateFlow(0)

    // Set when a purchase should be reported to analytics once the order is loaded.
    private val shouldTrackPurchase = MutableStateFlow(tPayCancelled)

    /**
     * Reads texts from whichever order is current, so after a reload the delivery-day text comes
     * from the new order.
     */
    private val deliveryInfoProvider = TextsExtractor(orderState.map { it?.texts })

    /**
     * Rebuilt whenever any input changes. It emits an empty list until the order has loaded. The
     * `isLoading` flow supplies the page-loading flag.
     */
    private val items: Flow<List<Any>> = Flows.combineLatest(
        repaymentAlertVisible,
        orderState,
        contactPhone,
        isLoading,
        changePaymentMethodResult,
        statusActionLoading.map { it > 0 },
        paymentChangeLoading.map { it > 0 },
    ) { isRepaymentAlertVisible, order, contactPhoneNumber, isLoading, paymentMethodResult, isStatusActionLoading, isPaymentChangeLoading ->
        buildList {
            // Returning early from buildList yields an empty list, which is what the screen shows
            // before the first load completes or after it fails.
            if (order == null) return@buildList

            // A method chosen on the change-payment screen wins over the stored one. The basket is
            // expected to carry a selected payment method when nothing was chosen.
            val paymentMethodType = paymentMethodResult?.paymentMethodType
                ?: order.basket.selectedPaymentMethod!!.id
            val orderStatus = order.status.id.toUiOrderStatus()
            // Canceled means a method from this DotPay and Google Pay group combined with a Failed
            // status passed in at construction. For example, DotPayBlik with Failed marks the
            // payment row as canceled, while Transfer with Failed, or DotPayBlik with no status,
            // does not.
            val isPaymentCanceled = listOf(
                PaymentMethodType.DotPay,
                PaymentMethodType.DotPayTransfer,
                PaymentMethodType.DotPayCard,
                PaymentMethodType.DotPayBlik,
                PaymentMethodType.GooglePay,
            ).contains(paymentMethodType) && dotpayPaymentStatus == DotpayPaymentStatus.Failed

            // Kept in a local because it decides both the failure alert at the top and the cancel
            // button at the very end of the list.
            val cancellationState = order.cancellationState
            if (cancellationState == CancellationState.CancellationFailed) {
                add(
                    OrderCancellationStatusAlertItem(
                        resource(R.string.order_cancellation_failed_status),
                        resource(R.string.order_cancellation_alert_button),
                    )
                )
            }
            // Shown only when this screen was reached through a repayment and the user has not
            // closed the alert. Its text and its variant both follow whether the UI status is
            // PAYMENT_FAILED, so any other status counts as a successful repayment.
            if (dotpayRequestType == DotpayRequestType.Repayment && isRepaymentAlertVisible) {
                add(
                    OrderDetailsAlertItem(
                        if (orderStatus == OrderData.OrderStatus.PAYMENT_FAILED) {
                            resource(R.string.repayment_failed_status_alert_text)
                        } else {
                            resource(R.string.repayment_succeeded_status_alert_text)
                        },
                        if (orderStatus == OrderData.OrderStatus.PAYMENT_FAILED) {
                            OrderDetailsAlertItem.Variant.Failed
                        } else {
                            OrderDetailsAlertItem.Variant.Succeeded
                        },
                    )
                )
            }
            // The alert gets the contact phone loaded by getContactPhoneNumber, or an empty string
            // before that load finishes or if it failed.
            if (order.giftCardsPayment?.status == OrderGiftCardPaymentStatus.Failed) {
                add(OrderGiftCardPaymentFailureAlertItem(contactPhoneNumber ?: ""))
            }
            // Shipment params are required for every order here. Department pickups also get a
            // barcode built from the order's receive code.
            val shipmentParams = order.basket.shipmentParams!!
            if (shipmentParams.method == ShipmentMethodType.Department) {
                add(OrderBarcodeItem(order.receiveCode))
            }

            // The order number row carries OrderNumberTag, which onRoundedActionClick routes to
            // copyOrderNumber.
            add(SectionHeaderItem(resource(R.string.order_number)))
            add(
                RoundedActionItem(
                    title = deferrableString(order.number),
                    actionIcon = XDResources.Icon.Copy24,
                    contentDescription = resource(
                        R.string.copy_order_number_content_description,
                        stringArg(order.number),
                    ),
                    tag = RoundedActionTag.OrderNumberTag,
                    testTag = "section_order_id",
                )
            )

            // Colour, title, description and button text are all derived from the same status,
            // cancellation and payment inputs by shared helpers, so they stay consistent with each
            // other.
            val statusColor = getOrderStatusColor(
                orderStatus,
                order.cancellationState,
                order.giftCardsPayment?.status,
                order.paymentTransaction,
            )
            val statusTitle = getGiftCardStatusMessage(
                orderStatus,
                order.cancellationState,
                order.status.name,
                order.giftCardsPayment?.status,
                order.paymentTransaction,
            )
            val statusDescription = getPaymentStatusMessage(
                orderStatus,
                order.cancellationState,
                order.paymentTransaction,
                order.status.description,
            )
            // A null result means the status item gets no action button.
            val statusButtonText = getOrderStatusMessage(orderStatus, order.cancellationState, order.paymentTransaction)
            // Orders paid through either loan provider get no change-payment button.
            val isLoanPayment =
                order.paymentTransaction?.provider == TransactionProvider.CreditAgricoleLoanPlatform ||
                    order.paymentTransaction?.provider == TransactionProvider.SantanderConsumerBank
            val orderDate = dateFormatter.format(order.createTime)
            // For each button, the second flag reflects that button's own running action. The
            // third combines page loading with the other button's action.
            val statusButton = statusButtonText?.let {
                OrderStatusItem.ButtonState(it, isStatusActionLoading, isLoading || isPaymentChangeLoading)
            }
            val changePaymentButton = OrderStatusItem.ButtonState(
                resource(R.string.change_payment_method),
                isPaymentChangeLoading,
                isLoading || isStatusActionLoading,
            )
            add(
                OrderStatusItem(
                    statusColor,
                    statusTitle.orEmpty,
                    statusDescription,
                    orderDate,
                    orderStatus,
                    order.paymentTransaction,
                    isLoading,
                    statusButton,
                    if (!isLoanPayment) changePaymentButton else null,
                )
            )

            // The tracking row exists only when a waybill number is present, which
            // openDeliveryTracking relies on when it reads that number with !!.
            if (!order.waybillNumber.isNullOrEmpty()) {
                val trackingText = resource(R.string.label_delivery_tracking)
                add(
                    RoundedActionItem(
                        title = trackingText,
                        actionIcon = XDResources.Icon.Locate24,
                        contentDescription = trackingText,
                        tag = RoundedActionTag.OrderDeliveryTrackingTag,
                    )
                )
            }

            val giftCardsPayment = order.giftCardsPayment
            val totalValue = order.basket.totalPrice!!.grossValue
            val prices = order.basket.toBasketTotalPriceData()
            // The omnibus difference across all basket items is kept only when it is positive, and
            // it is shown negated. For example, 30 becomes a -30 discount row, while 0 or a
            // negative value hides the row.
            val discount = (order.basket.items ?: emptyList()).calculateOmnibusPrice(omnibusForCheckoutHelper)
                .takeIf { it > BigDecimal.ZERO }
            add(
                OrderPricesItem(
                    priceFormatter.formatBigPrice(prices.productsAndServicesTotalPrice),
                    discount?.let { priceFormatter.formatBigPrice(it.negate()) },
                    priceFormatter.formatPrice(order.basket.shipmentMethodCost()),
                    priceFormatter.formatPrice(order.basket.paymentMethodCost()),
                    giftCardsPayment?.transactionsValue?.let {
                        resource(
                            R.string.label_payment_gift_card_used_amount,
                            deferrableStringArg(priceFormatter.formatPrice(it.amount)),
                        )
                    },
                    priceFormatter.formatPrice(totalValue),
                )
            )
            addAll(order.documentItems())

            add(SectionHeaderItem(resource(R.string.order_shipment_header)))
            // Only the first delivery-day text is passed on. A null list or an empty list both
            // omit the delivery date row.
            val deliveryTexts = deliveryInfoProvider.getTexts(TextsExtractor.TextKey.OrderDeliveryDay)
            addAll(
                order.basket.shipmentItems(
                    RoundedMultilineTextWithInfoTag.DepartmentOpeningHoursTag,
                    order.pickedShipper,
                    deliveryTexts?.firstOrNull(),
                )
            )

            // Only the first payment params entry is consulted. Its bank channel code later picks
            // the bank picture for transfers.
            val transferPayment = order.basket.paymentsParams?.firstOrNull()?.transferPayment
            addAll(
                order.basket.paymentItems(
                    order.number,
                    order.giftCardsPayment,
                    isPaymentCanceled,
                    transferPayment,
                    paymentMethodType,
                )
            )

            // The comment section appears only for a non-empty comment. Its row feeds
            // onCommentClick, which copies the text.
            val comment = order.basket.comment
            if (!comment.isNullOrEmpty()) {
                add(SectionHeaderItem(resource(R.string.order_comment_header)))
                add(RoundedMultilineTextItem(comment))
            }

            add(SectionHeaderItem(resource(R.string.label_order_products)))
            addAll(order.basket.productItems())

            // Items that are part of another item's set are copied together with that item.
            val copyableItems = order.basket.items!!.filter { item ->
                val itemOptions = (order.basket.allowedOptions ?: emptyList()).filter { it.productId == item.id.toInt() }
                // An item is left out when any allowed option whose productId equals its id has a
                // code among the selected options. The item id must parse as an Int for this
                // check.
                !itemOptions.any { option ->
                    (order.basket.selectedOptions ?: emptyList()).any { it.code == option.code }
                }
            }
            // Keys are the items' product ids mapped to quantity. If an id appeared twice, associate
            // would keep the last quantity.
            add(
                RoundedActionItem(
                    title = resource(R.string.label_copy_products_to_basket),
                    actionIcon = XDResources.Icon.Copy24,
                    tag = RoundedActionTag.OrderCopyProductsToBasket(
                        copyableItems.associate { it.productId to it.count }
                    ),
                )
            )
            // The cancel button is added last, and only in the ReadyToCancel state. Clicking it
            // opens the cancellation flow through onCancelOrderClick.
            if (cancellationState == CancellationState.ReadyToCancel) {
                add(CancelOrderButtonItem)
            }
        }
    }

    /**
     * A one-shot command for the screen. It stays set until onCommandHandled clears it, and a
     * later update replaces one that has not been handled yet.
     */
    internal val command = MutableStateFlow<Command?>(null)
    /**
     * Messages may carry a retry closure that re-runs the failed call. The screen clears the
     * message through onSnackbarShown.
     */
    private val snackbar = MutableStateFlow<UIMessage?>(null)

    /**
     * Starts from OrderUIState.empty and re-emits whenever the items, command, snackbar or loading
     * flag change.
     */
    val uiState: StateFlow<OrderUIState> =
        Flows.combineLatest(items, command, snackbar, isLoading) { items, command, snackbar, isLoading ->
            OrderUIState(items, command, snackbar, isLoading)
        }.stateInScope(
            OrderUIState.empty,
        )

    init {
        // Arms purchase tracking before the first load, so trackOrderAnalytics in the callback
        // below can log it.
        if (fromPayByLink) {
            shouldTrackPurchase.update { true }
        }
        // The first load stores the order, records the baseline for onLeavingScreen and may log
        // analytics. A failed load leaves the baseline null and offers a retry that re-runs this
        // same callback.
        getOrder { order ->
            orderState.update { order }
            initialOrderStatus = order.status.id
            initialCancellationState = order.cancellationState
            trackOrderAnalytics(order)
        }
        // The account and phone loads start alongside the order load, each under loadingCounter,
        // so they don't wait for one another.
        loadAccount()
        getContactPhoneNumber()
    }

    /**
     * Adds the given product counts to the basket. The two box-limit API errors open a warning
     * dialog carrying the order number and the same map. Any other error is reported and shown
     * with a retry that repeats the whole call.
     */
    internal fun copyProductsToBasket(productIdToCount: Map<String, Int>) {
        viewModelScope.launchWithLoading(loadingCounter) {
            // Only reached from the copy row, which exists only once the order has loaded.
            val order = orderState.value!!
            val onError: (Throwable) -> Unit = { throwable ->
                when {
                    throwable is ApiErrorsException &&
                        throwable.errors.any { it.code == "BasketBoxProductAlreadyExist" } -> emitCommand(
                        NavigationCommand.Destination(
                            NavigationRoute.BoxWarningDialog(
                                BoxWarningRequestOrigin.OrderHistory(order.number, productIdToCount),
                                BoxWarningRequestTarget.BasketBoxProductAlreadyExist,
                            )
                        )
                    )

                    throwable is ApiErrorsException &&
                        throwable.errors.any { it.code == "BasketTooManyBoxProducts" } -> emitCommand(
                        NavigationCommand.Destination(
                            NavigationRoute.BoxWarningDialog(
                                BoxWarningRequestOrigin.OrderHistory(order.number, productIdToCount),
                                BoxWarningRequestTarget.BasketTooManyBoxProducts,
                            )
                        )
                    )

                    else -> {
                        errorReporter.report(throwable, emptyList())
                        snackbar.update {
                            throwable.toUiMessage(onRetry = { copyProductsToBasket(productIdToCount) })
                        }
                    }
                }
            }
            // Exceptions thrown while handling either result go to the same onError. In the
            // Failure branch, if onError itself throws, the catch calls it again with that new
            // exception.
            when (val result = basketManager.addProducts(productIdToCount, EventLocation.Order, null)) {
                is ResponseResult.Failure -> try {
                    onError(result.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> try {
                    snackbar.update { R.string.label_products_added_to_basket.toUiMessage() }
                } catch (e: Exception) {
                    onError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Fetches the account into accountState. A failure is reported and offered for retry through
     * the snackbar.
     */
    internal fun loadAccount() {
        viewModelScope.launchWithLoading(loadingCounter) {
            val onError: (Throwable) -> Unit = { throwable ->
                errorReporter.report(throwable, emptyList())
                snackbar.update { throwable.toUiMessage(onRetry = { loadAccount() }) }
            }
            when (val result = accountRepository.getAccount()) {
                is ResponseResult.Failure -> try {
                    onError(result.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> try {
                    accountState.update { result.value }
                } catch (e: Exception) {
                    onError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Failures here are only reported and never shown, so a missing phone number doesn't interrupt
     * the screen.
     */
    private fun getContactPhoneNumber() {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (
                val result = globalParametersRepository.getParameter(
                    GlobalParametersRepository.Parameter.ContactPhoneNumber
                )
            ) {
                is ResponseResult.Failure -> try {
                    errorReporter.report(result.exception, emptyList())
                } catch (e: Exception) {
                    errorReporter.report(e, emptyList())
                }

                is ResponseResult.Success -> try {
                    // The parameter value is cast to String. A missing value throws, is only
                    // reported, and leaves contactPhone null.
                    contactPhone.update { result.value.toNullable() as String }
                } catch (e: Exception) {
                    errorReporter.report(e, emptyList())
                }
            }.exhaustive
        }
    }

    /**
     * Only documents with a non-empty url count. The section header appears only if at least one
     * does. Documents whose type string is not a DocumentType constant name are reported and
     * dropped.
     */
    private fun Order.documentItems(): List<Any> {
        val downloadableDocuments = (documentsUrls ?: emptyList()).filter { !it.url.isNullOrEmpty() }
        return buildList {
            if (downloadableDocuments.isNotEmpty()) {
                add(SectionHeaderItem(resource(R.string.label_documents_to_download)))
            }
            addAll(
                downloadableDocuments.mapNotNull { document ->
                    val name = document.name ?: ""
                    // valueOf matches constant names exactly and case-sensitively, and a null type
                    // is mapped to an empty string, which matches no constant.
                    val type = try {
                        DocumentType.valueOf(document.type ?: "")
                    } catch (e: IllegalArgumentException) {
                        errorReporter.report(e, emptyList())
                        null
                    }
                    type?.let {
                        // The file name joins the type's constant name, the order number and the
                        // configured extension. For example, Invoice, 12345 and .pdf give
                        // Invoice12345.pdf.
                        RoundedActionItem(
                            title = deferrableString(name),
                            actionIcon = XDResources.Icon.ArrowRight24,
                            contentDescription = deferrableString(name),
                            tag = RoundedActionTag.OrderDocumentTag(
                                document.url!!,
                                it.name + number + config.fileExtension,
                            ),
                        )
                    }
                }
            )
        }
    }

    /**
     * Loads the order by id and hands it to onLoaded, so each caller decides what to store. A
     * snackbar retry repeats the call with the same callback, and an exception thrown by onLoaded
     * is reported like a load failure.
     */
    internal fun getOrder(onLoaded: (Order) -> Unit) {
        viewModelScope.launchWithLoading(loadingCounter) {
            val onError: (Throwable) -> Unit = { throwable ->
                errorReporter.report(throwable, emptyList())
                snackbar.update { throwable.toUiMessage(onRetry = { getOrder(onLoaded) }) }
            }
            when (val result = ordersRepository.getOrder(orderId)) {
                is ResponseResult.Failure -> try {
                    onError(result.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> try {
                    onLoaded(result.value)
                } catch (e: Exception) {
                    onError(e)
                }
            }.exhaustive
        }
    }

    /**
     * A missing method or a missing raw cost yields zero through doubleOrZero.
     */
    private fun Basket.paymentMethodCost(): Double = selectedPaymentMethod?.costRaw.doubleOrZero()

    private fun Basket.shipmentMethodCost(): Double = selectedShipmentMethod?.costRaw.doubleOrZero()

    /**
     * Builds the payment rows in three steps. A gift card row comes first if gift cards paid part
     * of the order. A row for the remaining method follows unless gift cards covered the whole
     * total. Invoice data comes last when the invoice has a name.
     */
    private fun Basket.paymentItems(
        orderNumber: String,
        giftCardsPayment: OrderGiftCardsPayment?,
        isPaymentCanceled: Boolean = false,
        transferPayment: TransferPayment?,
        paymentMethod: PaymentMethodType,
    ): List<Any> {
        val paymentMethods = dictionariesRepository.paymentMethods
        // The definition is looked up by the basket's stored method, while isPrepayment below uses
        // the method passed in, which may be the changed one.
        val definition = paymentMethods[this.selectedPaymentMethod?.id]
        val invoiceData = if (this.invoiceParams?.name != null) this.invoiceParams else null
        // Transfers show the picture of the bank channel recorded in the transfer payment. Every
        // other method shows the picture from its own definition.
        val picture = if (definition?.id == PaymentMethodType.Transfer) {
            dictionariesRepository.bankChannels.firstOrNull { it.id == transferPayment?.bankChannelCode }?.picture
        } else {
            definition?.picture
        }
        val isPrepayment = paymentMethod == PaymentMethodType.Prepayment
        val paymentName = definition?.name ?: ""
        // A canceled payment wraps the method name in the canceled template, and also adds the
        // warning icon in the row below.
        val paymentText = if (isPaymentCanceled) {
            resource(R.string.order_payment_canceled_template, stringArg(paymentName))
        } else {
            deferrableString(paymentName)
        }
        val totalValue = totalPrice!!.grossValue
        return buildList {
            if (giftCardsPayment != null) {
                add(SectionHeaderItem(resource(R.string.order_payment_header)))
                val giftCardDefinition = dictionariesRepository.paymentMethods[PaymentMethodType.GiftCard]
                add(RoundedTextItem(deferrableString(giftCardDefinition?.name ?: ""), giftCardDefinition?.picture, null))
            }
            // Only the part not covered by gift cards needs another payment method.
            if (giftCardsPayment == null || totalValue - giftCardsPayment.transactionsValue.amount > 0.0) {
                // For example, a total of 200.0 with 150.0 from gift cards leaves 50.0, so the
                // additional-payment header and a method row follow. With the full 200.0 covered
                // by gift cards, no method row is added.
                add(
                    SectionHeaderItem(
                        resource(
                            if (giftCardsPayment != null) {
                                R.string.order_additional_payment_header
                            } else {
                                R.string.order_payment_header
                            }
                        )
                    )
                )
                if (isPrepayment) {
                    // The row's tag is a Pair of the amount and the order number, which
                    // onPrepaymentClick unpacks with the same types.
                    add(OrderTransferPaymentItem(paymentText, picture, totalValue to orderNumber))
                } else {
                    val canceledIcon = RoundedTextItem.RightImage.Icon(
                        XDResources.Icon.WarningTriangleSolid20,
                        XDResources.Color.Danger700,
                    )
                    add(RoundedTextItem(paymentText, picture, if (isPaymentCanceled) canceledIcon else null))
                }
            }
            // all on an empty list is true, so a basket without items also picks a gift card
            // invoice header.
            val onlyGiftCards = (items ?: emptyList()).all { it.productHeader.isGiftCard }
            if (invoiceData != null) {
                val header = resource(
                    if (onlyGiftCards && invoiceData.buyerType == BuyerType.Company) {
                        R.string.company_invoice_section_for_gift_card_header
                    } else if (onlyGiftCards) {
                        R.string.private_consumer_invoice_section_for_gift_card_header
                    } else {
                        R.string.order_payment_invoice_data_header
                    }
                )
                // The final true argument and the tax number are passed through to the invoice
                // address formatter as they stand.
                val address = addressFormatter.format(
                    AddressFormatter.AddressData.Invoice(
                        invoiceData.name,
                        invoiceData.lines ?: emptyList(),
                        invoiceData.postCode ?: "",
                        invoiceData.city ?: "",
                        invoiceData.taxNumber,
                        true,
                    )
                )
                add(RoundedMultilineTextWithInfoItem(header, address))
            }
        }
    }

    /**
     * Returns rows only for a selected method other than Unknown. The name, the address and the
     * info text each switch on the method id. The params for the chosen method are asserted with
     * !!, and ids outside the listed ones stop with error().
     */
    private fun Basket.shipmentItems(
        departmentOpeningHoursTag: Any? = null,
        pickedShipper: ShipperCode?,
        deliveryText: String?,
    ): List<Any> {
        if (selectedShipmentMethod != null && selectedShipmentMethod!!.id != ShipmentMethodType.Unknown) {
            val params = shipmentParams!!
            val name = when (selectedShipmentMethod!!.id) {
                ShipmentMethodType.Department -> params.departmentShipment!!.department!!.name
                ShipmentMethodType.InPostWeekend,
                ShipmentMethodType.InPost -> {
                    val station = params.inPostShipment!!.inPostPackStation!!
                    // A type label, when present, is followed by a space. For example, the label
                    // Box and the id ABC1 give Box ABC1, while a missing label gives just ABC1.
                    val prefix = station.typeLabel?.let { it + String.SPACE } ?: ""
                    prefix + params.inPostShipment!!.inPostPackStation!!.id
                }

                ShipmentMethodType.Courier,
                ShipmentMethodType.CourierSameDay,
                ShipmentMethodType.InPostLetter -> params.courierShipment!!.recipientName ?: ""

                ShipmentMethodType.Email -> params.emailShipment!!.email ?: ""
                ShipmentMethodType.PolishPostDeliveryPoint ->
                    params.polishPostDeliveryPointShipment!!.polishPostDeliveryPoint!!.locationDescription ?: ""

                ShipmentMethodType.NeonetPickupPoint -> {
                    val point = params.neonetPickupPointShipment!!.store!!
                    val prefix = point.typeLabel?.let { it + String.SPACE } ?: ""
                    prefix + (point.city ?: "")
                }

                else -> error("Unsupported shipment method: ${selectedShipmentMethod?.id}")
            }
            val address = when (selectedShipmentMethod!!.id) {
                ShipmentMethodType.Department -> {
                    val departmentAddress = params.departmentShipment!!.department!!.address
                    addressFormatter.format(
                        AddressFormatter.AddressData.Department(
                            null,
                            departmentAddress.lines,
                            departmentAddress.postCode,
                            departmentAddress.city,
                        )
                    )
                }

                ShipmentMethodType.InPostWeekend,
                ShipmentMethodType.InPost -> {
                    val station = params.inPostShipment!!.inPostPackStation!!
                    addressFormatter.format(
                        AddressFormatter.AddressData.PackStation(
                            null,
                            station.street ?: "",
                            station.buildingNumber ?: "",
                            station.postCode ?: "",
                            station.city ?: "",
                            station.locationDescription,
                        )
                    )
                }

                ShipmentMethodType.Courier,
                ShipmentMethodType.CourierSameDay,
                ShipmentMethodType.InPostLetter -> {
                    val shipment = params.courierShipment!!
                    addressFormatter.format(
                        AddressFormatter.AddressData.Courier(
                            null,
                            shipment.lines ?: emptyList(),
                            shipment.postCode ?: "",
                            shipment.city ?: "",
                            shipment.phoneNumber,
                        )
                    )
                }

                // Email deliveries have no postal address, so the row gets a null address and
                // shows only the email.
                ShipmentMethodType.Email -> null
                ShipmentMethodType.PolishPostDeliveryPoint -> {
                    val point = params.polishPostDeliveryPointShipment!!.polishPostDeliveryPoint!!
                    addressFormatter.format(
                        AddressFormatter.AddressData.PolishPostDeliveryPoint(
                            locationDescription = null,
                            street = point.street,
                            city = point.city,
                            postCode = point.postCode,
                            buildingNumber = point.buildingNumber,
                        )
                    )
                }

                ShipmentMethodType.NeonetPickupPoint -> {
                    val point = params.neonetPickupPointShipment!!.store!!
                    addressFormatter.format(
                        AddressFormatter.AddressData.NeonetPickupPoint(
                            street = point.street,
                            buildingNumber = point.buildingNumber,
                            postCode = point.postCode,
                            locationDescription = point.locationDescription,
                            city = point.city,
                        )
                    )
                }

                else -> error("Unsupported shipment method: ${selectedShipmentMethod!!.id}")
            }
            // Only department pickups get the opening-hours info. Clicking it reaches
            // onMultilineTextInfoClick through the DepartmentOpeningHoursTag passed in.
            val infoText = when (selectedShipmentMethod!!.id) {
                ShipmentMethodType.Department -> resource(R.string.department_opening_hours_label)
                else -> null
            }
            val shipmentName = getShipmentMethodLabel(dictionariesRepository, pickedShipper)
            // The shipper logo is shown only for courier deliveries.
            val shipperPicture = pickedShipper
                ?.takeIf { selectedShipmentMethod?.id == ShipmentMethodType.Courier }
                ?.let { dictionariesRepository.shippers[it]?.picture }
            // When there is no courier shipper picture, the row falls back to the shipment
            // method's own picture.
            val picture = shipperPicture.orDefault(
                dictionariesRepository.shipmentMethods[selectedShipmentMethod!!.id]?.picture
            )
            // listOfNotNull drops the delivery date row when no delivery text was found.
            return listOfNotNull(
                RoundedTextItem(shipmentName, picture, null),
                deliveryText?.let { RoundedDeliveryDateInfoItem(it) },
                RoundedMultilineTextWithInfoItem(deferrableString(name), address, infoText, departmentOpeningHoursTag),
            )
        }
        return emptyList()
    }

    /**
     * Splits the basket items into standalone items and items chosen as options of another item's
     * set. It then emits one grouped OrderProductsItem per standalone item, holding its children
     * and set members, followed by one single-row group per additional service.
     */
    private fun Basket.productItems(): List<Any> {
        val result = ArrayList<Any>()
        val standaloneItems = ArrayList<BasketItem>()
        val setItems = ArrayList<BasketItem>()
        for (item in items ?: emptyList()) {
            // An item whose option was chosen in a request belongs to another item's set.
            val itemOptions = (allowedOptions ?: emptyList()).filter { it.productId == item.id.toInt() }
            val belongsToSet = itemOptions.any { option ->
                (selectedOptions ?: emptyList()).any { it.code == option.code }
            }
            if (belongsToSet) {
                setItems.add(item)
            } else {
                standaloneItems.add(item)
            }
        }

        for (item in standaloneItems) {
            // Each child adds its own row plus at most one row for its first nested child. A child
            // is clickable only when it has an id and no nested child.
            val childRows = (item.childItems ?: emptyList()).map { child ->
                val nestedChild = (child.childItems ?: emptyList()).firstOrNull()
                val childId = child.id
                val insurance = child.insurance
                // Box rarity is matched by the child's product header id, but for a nested child
                // by the nested item's own id.
                val childRolledItem = boxRolledItems?.firstOrNull { it.productId == child.productHeader?.id }
                val nestedRolledItem = boxRolledItems?.firstOrNull { it.productId == nestedChild?.id }
                listOfNotNull(
                    OrderProductsItem.OrderProductsRow.Product(
                        image = child.toImageSource(),
                        withImagePadding = child.insurance != null,
                        name = child.insuranceTitle,
                        productCount = pluralResource(
                            R.plurals.summary_product_count,
                            child.count,
                            intArg(child.count),
                        ),
                        price = priceFormatter.formatPrice(child.price?.grossValue.doubleOrZero()),
                        isClickable = nestedChild == null && childId != null,
                        boxPromotionVariant = childRolledItem?.boxRarity?.boxRarityType?.toPromotionVariant(),
                        tranchesNumberLabel = insurance?.numberOfTranches?.takeIf { it > 1 }?.let {
                            resource(R.string.basket_product_tranches_period, intArg(it))
                        },
                        tag = OrderProductTag(
                            childId,
                            child.productHeader?.producer?.name,
                            child.productHeader?.name ?: "",
                            child.price?.grossValue.doubleOrZero(),
                        ),
                    ),
                    nestedChild?.let { nested ->
                        val nestedId = nested.id
                        OrderProductsItem.OrderProductsRow.Product(
                            image = nested.toImageSource(),
                            name = nested.insuranceTitle,
                            productCount = pluralResource(
                                R.plurals.summary_product_count,
                                nested.count,
                                intArg(nested.count),
                            ),
                            price = priceFormatter.formatPrice(nested.price?.grossValue.doubleOrZero()),
                            isClickable = nestedId != null,
                            boxPromotionVariant = nestedRolledItem?.boxRarity?.boxRarityType?.toPromotionVariant(),
                            tag = OrderProductTag(
                                nestedId,
                                nested.productHeader?.producer?.name,
                                nested.productHeader?.name ?: "",
                                nested.price?.grossValue.doubleOrZero(),
                            ),
                        )
                    },
                )
            }.flatten()

            // Keeps the selected option requests that belong to this item. A request's code must
            // match an allowed option whose allowedProductsIds map has this item's id as a key,
            // and the request must assign this item's numeric id.
            val relatedRequests = (selectedOptions ?: emptyList())
                .filter { request ->
                    (allowedOptions ?: emptyList())
                        .filter { (it.allowedProductsIds ?: emptyMap()).containsKey(item.id) }
                        .map { it.code }
                        .contains(request.code)
                }
                .filter { (it.assignedProductIds ?: emptyList()).contains(item.id.toInt()) }
            // Each request resolves to the product that owns its option, looked up among the set
            // items, and is skipped if none is found. The count is how often this item's id
            // appears in the assigned ids; for example, [7, 7, 9] for item 7 gives 2.
            val setRows = relatedRequests.mapNotNull { request ->
                val option = (allowedOptions ?: emptyList()).firstOrNull { it.code == request.code }
                val parentId = option?.productId ?: return@mapNotNull null
                val setItem = setItems.firstOrNull { it.id.toInt() == parentId } ?: return@mapNotNull null
                val count = (request.assignedProductIds ?: emptyList()).count { it == item.id.toInt() }
                val rolledItem = boxRolledItems?.firstOrNull { it.productId == parentId.toString() }
                OrderProductsItem.OrderProductsRow.Product(
                    image = setItem.productHeader.mainPhoto?.url.uriSource(),
                    name = deferrableString(
                        productStringProvider.formatFullProductName(
                            setItem.productHeader.producer?.id ?: "",
                            setItem.productHeader.producer?.name ?: "",
                            setItem.productHeader.name,
                        )
                    ),
                    productCount = pluralResource(R.plurals.summary_product_count, count, intArg(count)),
                    price = priceFormatter.formatPrice(setItem.price.grossValue),
                    isClickable = true,
                    boxPromotionVariant = rolledItem?.boxRarity?.boxRarityType?.toPromotionVariant(),
                    tag = OrderProductTag(
                        setItem.id,
                        setItem.productHeader.producer?.name,
                        setItem.productHeader.name,
                        setItem.price.grossValue,
                    ),
                )
            }

            // The group variant comes from the item's own box rarity if it has one, otherwise from
            // the first child or set row that has one.
            val rows = childRows + setRows
            val itemRolledItem = boxRolledItems?.firstOrNull { it.productId == item.id }
            val rowsVariant = rows.firstNotNullOfOrNull { it.boxPromotionVariant }
            val itemVariant = itemRolledItem?.boxRarity?.boxRarityType?.toPromotionVariant()
            val groupVariant = itemVariant ?: rowsVariant

            val itemProduct = OrderProductsItem.OrderProductsRow.Product(
                image = item.productHeader.mainPhoto?.url.uriSource(),
                name = deferrableString(
                    productStringProvider.formatFullProductName(
                        item.productHeader.producer?.id,
                        item.productHeader.producer?.name ?: "",
                        item.productHeader.name,
                    )
                ),
                productCount = pluralResource(R.plurals.summary_product_count, item.count, intArg(item.count)),
                price = priceFormatter.formatPrice(item.price.grossValue),
                isClickable = true,
                boxPromotionVariant = itemVariant,
                tag = OrderProductTag(item.id, item.productHeader.producer?.name, item.productHeader.name, item.price.grossValue),
            )
            // The in-set marker is placed between the item and its rows only when there is at
            // least one row.
            val setHeader = OrderProductsItem.OrderProductsRow.SectionMark(resource(R.string.order_products_in_set))
                .takeIf { rows.isNotEmpty() }
            result.add(OrderProductsItem(listOf(itemProduct) + listOfNotNull(setHeader) + rows, groupVariant))
        }

        // Additional services always show a count of 1 and are not clickable, so their rows carry
        // no tag.
        result.addAll(
            (selectedAdditionalServices ?: emptyList()).map { service ->
                OrderProductsItem(
                    listOf(
                        OrderProductsItem.OrderProductsRow.Product(
                            image = service.iconUrl.uriSource(),
                            name = service.name?.let { deferrableString(it) }.orEmpty,
                            productCount = pluralResource(R.plurals.summary_product_count, 1, intArg(1)),
                            price = priceFormatter.formatPrice(service.price.grossValue),
                            isClickable = false,
                        )
                    )
                )
            }
        )
        return result
    }

    /**
     * The order must be non-null here. This screen is popped first, then the DotPay flow opens
     * with default options built from the order and the account.
     */
    private fun openDotpayPayment(order: Order?, account: Account) {
        val options = DotpayPaymentProvider.createDefaultPaymentOptions(order!!, account, dotpayDescriptionProvider)
        emitCommand(NavigationCommand.BackPressed)
        emitCommand(NavigationCommand.Action(NavGraphDirections.actionGlobalDotpay(options, DotpayRequestTarget.OrderDetails)))
    }

    /**
     * Fetches the current transaction. Unless it is Paid, Processing or from DotPay, the change is
     * logged and payment method selection opens; otherwise the order is reloaded. In both cases
     * purchase tracking is armed for the next load, and errors show no retry.
     */
    private fun handlePaymentChange() {
        viewModelScope.launchWithLoading(paymentChangeLoading) {
            val onError: (Throwable) -> Unit = { throwable ->
                snackbar.update { throwable.toUiMessage() }
                errorReporter.report(throwable, emptyList())
            }
            when (val result = ordersRepository.getPaymentTransaction(orderId)) {
                is ResponseResult.Failure -> try {
                    onError(result.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> try {
                    val transaction = result.value
                    shouldTrackPurchase.update { true }
                    if (transaction.status != TransactionStatus.Paid &&
                        transaction.status != TransactionStatus.Processing &&
                        transaction.provider != TransactionProvider.DotPay
                    ) {
                        analyticsEvents.logPaymentMethodChange()
                        emitCommand(NavigationCommand.Action(OrderDirections.toSelectPaymentMethod(orderId)))
                    } else {
                        reloadOrder()
                    }
                } catch (e: Exception) {
                    onError(e)
                }
            }.exhaustive
        }
    }

    private fun openBlikPaymentPending() {
        emitCommand(
            NavigationCommand.Action(
                NavGraphDirections.actionGlobalBlikPayment(orderId, BlikPaymentDialogRoute.BlikPaymentPending)
            )
        )
    }

    /**
     * The handler may call back with a payment data request, which becomes an OpenGooglePayPayment
     * command for the screen. A successful result with a pay-by-link url opens TPay; any other
     * success reloads the order.
     */
    internal fun handleTPayGooglePayRetryPayment(order: Order) {
        viewModelScope.launchWithLoading(statusActionLoading) {
            val onError: (Throwable) -> Unit = { throwable ->
                errorReporter.report(throwable, emptyList())
                snackbar.update {
                    throwable.toUiMessage(onRetry = { handleTPayGooglePayRetryPayment(order) })
                }
            }
            val result = googlePayHandler.handleTPayGooglePayPayment(order) { paymentDataRequest ->
                command.update { Command.OpenGooglePayPayment(paymentDataRequest) }
            }
            when (result) {
                is ResponseResult.Failure -> try {
                    onError(result.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> try {
                    val payByLinkUrl = result.value?.payByLinkUrl
                    if (!payByLinkUrl.isNullOrEmpty()) {
                        openTPayPayment(payByLinkUrl)
                    } else {
                        reloadOrder()
                    }
                } catch (e: Exception) {
                    onError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Pops this screen before opening the TPay tab, with a null url passed on as an empty string,
     * so TPay results are reported against the order details target.
     */
    private fun openTPayPayment(url: String?) {
        emitCommand(NavigationCommand.BackPressed)
        emitCommand(NavigationCommand.OpenTPayTabWrapper(url ?: "", TPayRequestTarget.OrderDetails, orderId))
    }

    /**
     * Logs at most once per arming and returns early unless shouldTrackPurchase is set. An order
     * above the cap also returns early and stays armed; for example, with a cap of 50000.0, an
     * order of 60000.0 is never logged.
     */
    private fun trackOrderAnalytics(order: Order) {
        if (!shouldTrackPurchase.value) {
            return
        }
        val orderValue = order.basket.totalPrice!!.grossValue
        if (orderValue > purchaseAnalyticsMaxBasketValue) {
            return
        }
        val transactionStatus = order.paymentTransaction?.status
        // The payment name prefers a method chosen on the change-payment screen over the basket's
        // own method label.
        val paymentName = changePaymentMethodResult.value?.paymentMethodType
            ?.getPaymentMethodTypeLabel(dictionariesRepository)
            ?: order.basket.getPaymentMethodLabel(dictionariesRepository)

        val promotionCode = order.basket.promotionCodes?.firstOrNull()?.value
        val products = (order.basket.items ?: emptyList()).map { it.toPurchaseItem() }
        val analyticsItems = order.basket.toAnalyticsBasket()
        val shipmentPrice = order.basket.selectedShipmentMethod?.price?.grossValue ?: 0.0
        val basketNetValue = order.basket.totalPrice?.netValue ?: 0.0
        // An unpaid transaction logs order completion, while Paid or Processing logs a purchase.
        // Both calls receive the same arguments.
        if (transactionStatus != TransactionStatus.Paid && transactionStatus != TransactionStatus.Processing) {
            analyticsEvents.logOrderComplete(
                promotionCode.orEmpty(),
                products,
                order.number,
                analyticsItems,
                shipmentPrice,
                basketNetValue,
                orderValue,
                basketShipmentNameProvider(order.basket, order.pickedShipper),
                paymentNameProvider(paymentName),
                checkoutManager.analyticsCheckoutType(),
            )
        } else {
            analyticsEvents.logPurchase(
                promotionCode.orEmpty(),
                products,
                order.number,
                analyticsItems,
                shipmentPrice,
                basketNetValue,
                orderValue,
                basketShipmentNameProvider(order.basket, order.pickedShipper),
                paymentNameProvider(paymentName),
                checkoutManager.analyticsCheckoutType(),
            )
        }
        // Disarms tracking so later reloads don't log the same order again until something re-arms
        // it.
        shouldTrackPurchase.update { false }
    }

    private fun openDeliveryTracking() {
        // Both !! hold because the tracking row is added only when the waybill number is
        // non-empty.
        emitCommand(NavigationCommand.Action(OrderDirections.toDeliveryTracking(orderState.value!!.waybillNumber!!)))
    }

    private fun openDocument(tag: RoundedActionTag.OrderDocumentTag) {
        // The file name built in documentItems is passed twice, once in each of the two name
        // positions of the web page route.
        emitCommand(NavigationCommand.Action(NavigationRoutes.webPage(tag.documentUrl, tag.fileName, tag.fileName)))
    }

    private fun copyOrderNumber() {
        // The clipboard label reuses the order number header. onTextCopied later uses the text
        // type to pick the confirmation message.
        command.update {
            Command.CopyTextToClipboard(
                resource(R.string.order_number),
                orderState.value!!.number,
                Command.CopyTextToClipboard.TextType.OrderNumber,
            )
        }
        analyticsEvents.logOrderNumberCopy()
    }

    /**
     * Must be called after the screen acts on a command, otherwise the same command stays in
     * uiState.
     */
    fun onCommandHandled() {
        command.update { null }
    }

    fun onSnackbarShown() {
        snackbar.update { null }
    }

    fun openBlikPayment() {
        emitCommand(
            NavigationCommand.Action(
                NavGraphDirections.actionGlobalBlikPayment(orderId, BlikPaymentDialogRoute.BlikPayment)
            )
        )
    }

    /**
     * Section headers are rendered with a click callback, but no header currently triggers
     * anything.
     */
    fun onHeaderClick(item: SectionHeaderItem) {
        // Headers have no click action.
    }

    /**
     * Posts a result asking the caller to refresh when the status, the cancellation state or the
     * payment status changed since the first load, or when this screen follows a repayment. For
     * example, if nothing changed and there was no repayment, the result is false.
     */
    fun onLeavingScreen() {
        command.update {
            val currentOrder = orderState.value
            val isUnchanged = currentOrder?.status?.id == initialOrderStatus &&
                currentOrder?.cancellationState == initialCancellationState &&
                !paymentStatusChanged
            Command.SetFragmentResult(!isUnchanged || dotpayRequestType == DotpayRequestType.Repayment)
        }
    }

    fun onCancelOrderClick() {
        emitCommand(NavigationCommand.Destination(NavigationRoute.OrderCancellation(orderId, orderState.value!!.number)))
    }

    fun onPaymentChanged() {
        handlePaymentChange()
    }

    override fun navigateBack() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun onMultilineTextInfoClick(item: RoundedMultilineTextWithInfoItem) {
        // The item's data must be a RoundedMultilineTextWithInfoTag. Only the department tag leads
        // anywhere, opening that department's hours joined one per line.
        val tag = item.data as RoundedMultilineTextWithInfoTag
        if (tag == RoundedMultilineTextWithInfoTag.DepartmentOpeningHoursTag) {
            val department = orderState.value!!.basket.shipmentParams!!.departmentShipment!!.department!!
            emitCommand(
                NavigationCommand.Destination(
                    NavigationRoute.DepartmentOpeningHours(
                        department.name,
                        (department.openHours ?: emptyList()).joinToString(String.NEW_LINE),
                    )
                )
            )
        }
    }

    fun onCancellationFailedAlertClick(item: OrderCancellationStatusAlertItem) {
        emitCommand(NavigationCommand.Destination(NavigationRoute.Contact))
    }

    /**
     * A successful cancellation reloads the order and scrolls to top so the new status is visible,
     * without touching analytics or the baseline.
     */
    fun onOrderCancellationResult(isCancelled: Boolean) {
        if (isCancelled) {
            getOrder { order ->
                orderState.update { order }
                command.update { Command.ScrollToTop }
            }
        }
    }

    fun onAlertClose(item: OrderDetailsAlertItem) {
        repaymentAlertVisible.update { false }
    }

    fun onProductClick(item: OrderProductsItem.OrderProductsRow.Product) {
        // The tag is the OrderProductTag set in productItems. Rows with a null id, such as
        // additional services or children without one, neither log nor navigate.
        val tag = item.tag as OrderProductTag
        if (tag.id != null) {
            val location: EventLocation = EventLocation.Order
            analyticsEvents.logSelectItem(
                product = AnalyticsProduct(
                    null,
                    null,
                    null,
                    tag.producerName,
                    tag.id,
                    tag.name,
                    tag.price,
                    location.location,
                ),
                location = location,
            )
            emitCommand(NavigationCommand.Action(NavGraphDirections.actionGlobalProduct(ProductViewType.Product(tag.id), location)))
        }
    }

    fun showProductsAddedToBasket() {
        snackbar.update { R.string.label_products_added_to_basket.toUiMessage() }
    }

    fun onScreenVisible() {
        currentScreenManager.showOrderPreview(orderId)
    }

    fun onRoundedActionClick(item: RoundedActionItem) {
        // The tag must be a RoundedActionTag, and each subtype maps to one action. Adding a
        // subtype requires a new branch here.
        when (val tag = item.tag as RoundedActionTag) {
            RoundedActionTag.OrderDeliveryTrackingTag -> openDeliveryTracking()
            is RoundedActionTag.OrderDocumentTag -> openDocument(tag)
            RoundedActionTag.OrderNumberTag -> copyOrderNumber()
            is RoundedActionTag.OrderCopyProductsToBasket -> copyProductsToBasket(tag.productIdToCountMap)
        }
    }

    fun onPrepaymentClick(item: OrderTransferPaymentItem) {
        // Reads back the amount and order number Pair set in paymentItems. The amount is narrowed
        // to Float for the transfer route.
        val (amount, orderNumber) = @Suppress("UNCHECKED_CAST") (item.tag as Pair<Double, String>)
        emitCommand(NavigationCommand.Action(NavigationRoutes.orderTransfer(amount.toFloat(), orderNumber)))
    }

    /**
     * Fetches the account fresh and takes the current order, then picks one payment action.
     * Actions run only when the item status is PAYMENT_FAILED, a Pending non-DotPay payment is
     * retryable, or a non-DotPay provider has a status other than Paid or Pending. Otherwise only
     * tracking is armed.
     */
    fun onStatusButtonClick(item: OrderStatusItem) {
        analyticsEvents.logOrderStatusButtonClick()
        viewModelScope.launchWithLoading(statusActionLoading) {
            val accountResult = accountRepository.getAccount()
            // zip2 fails if either part fails, and the order part may still be null, which is why
            // the reads below use ?.
            val result = ResponseResults.zip2(accountResult, orderState.firstAsResult())
            val onError: (Throwable) -> Unit = { throwable ->
                errorReporter.report(throwable, emptyList())
                snackbar.update { throwable.toUiMessage(onRetry = { onStatusButtonClick(item) }) }
            }
            when (result) {
                is ResponseResult.Failure -> try {
                    onError(result.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> try {
                    val (account, order) = result.value
                    val paymentMethodType = changePaymentMethodResult.value?.paymentMethodType
                        ?: order?.basket?.selectedPaymentMethod?.id
                    val isTPayGooglePay = paymentMethodType?.let(googlePayUtil::isGooglePay) ?: false
                    val transaction = order?.paymentTransaction
                    val status = transaction?.status
                    val provider = transaction?.provider
                    val payByLinkUrl = transaction?.payByLinkUrl
                    val isFailedLoan = status == TransactionStatus.Failed &&
                        (provider == TransactionProvider.CreditAgricoleLoanPlatform ||
                            provider == TransactionProvider.SantanderConsumerBank)
                    // Retryable means Pending, not DotPay, and either a pay-by-link url, Blik or
                    // TPay Google Pay. For example, Pending Blik with no url still qualifies.
                    val isPendingRetryable = status == TransactionStatus.Pending &&
                        provider != TransactionProvider.DotPay &&
                        (!payByLinkUrl.isNullOrEmpty() || paymentMethodType == PaymentMethodType.Blik || isTPayGooglePay)
                    val isUnpaid = provider != null &&
                        provider != TransactionProvider.DotPay &&
                        status != TransactionStatus.Paid &&
                        status != TransactionStatus.Pending
                    shouldTrackPurchase.update { true }
                    if (item.status == OrderData.OrderStatus.PAYMENT_FAILED || isPendingRetryable || isUnpaid) {
                        // Order matters because the first matching branch wins. Pending Blik shows
                        // the pending dialog, other Blik starts a new payment, pending Google Pay
                        // reloads and unpaid Google Pay retries. A url outside failed loans opens
                        // TPay, DotPay reopens DotPay, and failed loans change the method.
                        // Anything else throws into onError, offering a retry.
                        if (status == TransactionStatus.Pending &&
                            provider != TransactionProvider.DotPay &&
                            paymentMethodType == PaymentMethodType.Blik
                        ) {
                            openBlikPaymentPending()
                        } else if (provider != TransactionProvider.DotPay && paymentMethodType == PaymentMethodType.Blik) {
                            openBlikPayment()
                        } else if (status == TransactionStatus.Pending &&
                            provider != TransactionProvider.DotPay &&
                            isTPayGooglePay
                        ) {
                            reloadOrder()
                        } else if (status != TransactionStatus.Paid &&
                            provider != TransactionProvider.DotPay &&
                            isTPayGooglePay
                        ) {
                            handleTPayGooglePayRetryPayment(order!!)
                        } else if (status != TransactionStatus.Paid &&
                            provider != TransactionProvider.DotPay &&
                            !payByLinkUrl.isNullOrEmpty() &&
                            !isFailedLoan
                        ) {
                            openTPayPayment(payByLinkUrl)
                        } else if (provider == TransactionProvider.DotPay) {
                            openDotpayPayment(order, account)
                        } else if (isFailedLoan) {
                            handlePaymentChange()
                        } else {
                            throw IllegalStateException(
                                "Unhandled payment: orderStatus=" + item.status +
                                    " selectedPaymentMethodId=" + paymentMethodType +
                                    ", paymentStatus=" + status +
                                    ", paymentProvider=" + provider +
                                    ", payByLinkUrl=" + payByLinkUrl
                            )
                        }
                    }
                    Unit
                } catch (e: Exception) {
                    onError(e)
                }
            }.exhaustive
        }
    }

    fun onCommentClick(item: RoundedMultilineTextItem) {
        // Copies the comment with its header as the clipboard label, and marks it as a Comment for
        // the confirmation in onTextCopied.
        command.update {
            Command.CopyTextToClipboard(
                resource(R.string.order_comment_header),
                item.text,
                Command.CopyTextToClipboard.TextType.Comment,
            )
        }
    }

    fun onTextCopied(textType: Command.CopyTextToClipboard.TextType) {
        // Newer Android versions show their own confirmation after copying.
        if (!buildVersionProvider.isAtLeastTiramisu()) {
            // The message depends on the copied text type, one for the order number and one for
            // any other copied text.
            snackbar.update {
                when (textType) {
                    Command.CopyTextToClipboard.TextType.OrderNumber -> R.string.order_number_copied.toUiMessage()
                    Command.CopyTextToClipboard.TextType.Comment -> R.string.item_text_copied.toUiMessage()
                }
            }
        }
    }

    fun retryTPayGooglePayPayment() {
        // Does nothing before the order has loaded.
        orderState.value?.let { handleTPayGooglePayRetryPayment(it) }
    }

    /**
     * Stores the chosen method first, so the items and later status handling use it. Blik and
     * Google Pay hand off to the screen with a command and stop here. Any other method is paid
     * through the repository, with the bank channel for transfers, and opens the returned
     * pay-by-link url.
     */
    fun proceedWithChangedPaymentMethod(result: ChangePaymentMethodResultData) {
        viewModelScope.launchWithLoading(paymentChangeLoading) {
            changePaymentMethodResult.update { result }
            when (result.paymentMethodType) {
                PaymentMethodType.Blik -> {
                    command.update { Command.OpenTPayBlikPayment }
                    return@launchWithLoading
                }

                PaymentMethodType.GooglePay -> {
                    command.update { Command.OpenTPayGooglePayPayment }
                    return@launchWithLoading
                }

                else -> Unit
            }
            // The chosen bank channel, when present, is sent as the transfer payment. Both
            // remaining request fields are left null.
            val payResult = ordersRepository.pay(
                orderId,
                PayRequestBody(
                    result.paymentMethodType,
                    null,
                    result.bankChannel?.let { TransferPayment(it.id) },
                    null,
                ),
            )
            val onError: (Throwable) -> Unit = { throwable ->
                errorReporter.report(throwable, emptyList())
                snackbar.update { throwable.toUiMessage() }
            }
            when (payResult) {
                is ResponseResult.Failure -> try {
                    onError(payResult.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> try {
                    openTPayPayment(payResult.value.payByLinkUrl)
                } catch (e: Exception) {
                    onError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Replaces the order and scrolls to top, without resetting the baseline used by
     * onLeavingScreen. A transaction that is no longer Pending marks the payment status as
     * changed, and analytics may log if tracking is armed.
     */
    fun reloadOrder() {
        getOrder { order ->
            orderState.update { order }
            command.update { Command.ScrollToTop }
            if (order.paymentTransaction?.status != TransactionStatus.Pending) {
                paymentStatusChanged = true
            }
            trackOrderAnalytics(order)
        }
    }

    /**
     * One-shot instructions for the screen, delivered through uiState and cleared with
     * onCommandHandled.
     */
    sealed class Command {

        data class CopyTextToClipboard(
            val clipboardLabel: DeferrableString,
            val text: String,
            val textType: TextType,
        ) : Command() {

            enum class TextType {
                OrderNumber,
                Comment,
            }
        }

        data class OpenGooglePayPayment(val paymentDataRequest: String) : Command()

        data object OpenTPayBlikPayment : Command()

        data object OpenTPayGooglePayPayment : Command()

        data object ScrollToTop : Command()

        /**
         * True asks the previous screen to reload its order list, and it is computed only in
         * onLeavingScreen.
         */
        data class SetFragmentResult(val shouldRefreshOrders: Boolean) : Command()
    }

    /**
     * fileExtension is appended verbatim to document file names, so it must include any leading
     * dot.
     */
    data class Config(
        val fileExtension: String,
    )

    /**
     * The constant names must match the documents' type strings exactly, and they also become the
     * prefix of the downloaded file name.
     */
    enum class DocumentType {
        Invoice,
        Correct,
        Proform,
        DebitNote,
    }

    /**
     * Carried by product rows for click handling and analytics. A null id makes the row's click do
     * nothing.
     */
    data class OrderProductTag(
        val id: String?,
        val producerName: String?,
        val name: String,
        val price: Double,
    )

    /**
     * Each subtype selects the action that onRoundedActionClick performs for a RoundedActionItem.
     */
    sealed class RoundedActionTag {

        /**
         * Maps product id to count for the whole order's copyable items, as built in the items
         * flow.
         */
        data class OrderCopyProductsToBasket(val productIdToCountMap: Map<String, Int>) : RoundedActionTag()

        data object OrderDeliveryTrackingTag : RoundedActionTag()

        data class OrderDocumentTag(val documentUrl: String, val fileName: String) : RoundedActionTag()

        data object OrderNumberTag : RoundedActionTag()
    }

    /**
     * Attached to multiline rows that have an info action and checked in onMultilineTextInfoClick.
     */
    sealed class RoundedMultilineTextWithInfoTag {

        data object DepartmentOpeningHoursTag : RoundedMultilineTextWithInfoTag()
    }
}
