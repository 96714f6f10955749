/*
 * Runs the checkout screen's flow through a reducer store. UI calls and the collectors started in
 * init dispatch commands. The store maps each command to a change, some after suspending backend
 * calls, and folds each change into an InternalState; checkoutSteps projects that state into the
 * CheckoutUiState the screen renders. Placing an order fetches the allowed payment methods
 * alongside placeOrder, then picks one payment path (order screen, pay-by-link tab, BLIK dialog,
 * Google Pay or Dotpay); each path ends in a change that navigates away and reloads the basket.
 * Some reduce branches set a busy flag and then dispatch the command that does the slow work. A
 * separate countdown, started and stopped by the screen, runs until the earliest rolled box item
 * expires.
 */
package pl.velvirix.ui.feature.checkout

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.consents.missing.MissingConsentsResult
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.booleanOrTrue
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_repository.ConsentsRepository
import pl.velvirix.lib_repository.CountersRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_service.model.GooglePay
import pl.velvirix.lib_service.model.GooglePayConfiguration
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.OrderGiftCardPaymentStatus
import pl.velvirix.lib_service.model.PayRequestBody
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.PaymentMethodV3
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_service.model.TransactionProvider
import pl.velvirix.lib_service.model.TransactionStatus
import pl.velvirix.lib_ui_common.Reducer
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget
import pl.velvirix.lib_ui_common.checkout.common.BasketRefreshCause
import pl.velvirix.lib_ui_common.consent.missing.model.ConsentData
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentProvider
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.lib_ui_common.extensions.hasFlaggedItem
import pl.velvirix.lib_ui_common.google_pay.GooglePayHandler
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil
import pl.velvirix.lib_ui_common.login.LoginResult
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.checkout.composables.BasketMessageItem
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey
import pl.velvirix.ui.feature.checkout.util.BasketMessageItemFlowProvider
import pl.velvirix.ui.feature.checkout.util.BoxPromotionTimerProvider
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * checkoutReducerCollectDispatcher is handed only to the Reducer. The two function parameters are
 * passed on during payment setup: dotpayDescriptionProvider to the Dotpay payment options, and
 * googlePayGatewayMerchantIdProvider to the Google Pay configuration, chosen by whether the basket
 * has a flagged item.
 */
class CheckoutViewModel(
    internal val analytics: AnalyticsEvents,
    internal val basketManager: BasketManager,
    internal val checkoutManager: CheckoutManager,
    internal val sessionManager: SessionManager,
    internal val consentsRepository: ConsentsRepository,
    private val dotpayDescriptionProvider: (String) -> String,
    internal val googlePayHandler: GooglePayHandler,
    internal val ordersRepository: OrdersRepository,
    checkoutReducerCollectDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val timeRepository: TimeRepository,
    private val nowProvider: Clock,
    private val boxPromotionTimerDispatcher: CoroutineDispatcher,
    internal val boxPromotionTimerProvider: BoxPromotionTimerProvider,
    internal val errorReporter: ErrorHandler,
    private val basketMessageItemFlowProvider: BasketMessageItemFlowProvider,
    internal val countersRepository: CountersRepository,
    internal val googlePayUtil: GooglePayUtil,
    private val googlePayGatewayMerchantIdProvider: (Boolean) -> String,
    internal val dotpayUtil: DotpayPaymentProvider,
    internal val globalParametersRepository: GlobalParametersRepository,
    private val globalMessageDispatcher: UiEventBus,
) : NavigationViewModel() {

    /**
     * Holds the running box promotion countdown. startBoxPromotionTimer cancels the previous job
     * before storing a new one, and cancelBoxPromotionTimer cancels and clears it, so at most one
     * countdown started here is kept at a time.
     */
    internal var boxPromotionTimerJob: Job? = null
    /**
     * The manager's basket state, mapped to a nullable Basket. Init, PlaceOrder, the init
     * collector and the promotion timer each collect it separately, each with its own first value.
     */
    private val basketFlow: Flow<Basket?> = basketManager.stateFlow.map { it.toNullable() }
    /**
     * Latest basket message items from the provider; a null emission is stored as an empty list.
     * dismissBasketMessageIds is the only reader: it sends the items' tags to the manager.
     */
    private val basketMessageItems = MutableStateFlow(emptyList<BasketMessageItem>())

    /**
     * The first lambda splits the command stream by type and merges the mapped branches into one
     * stream of changes; merge collects each branch in its own coroutine. The second lambda is the
     * pure reduce step, except that some branches also dispatch follow-up commands or emit
     * navigation. The dispatcher decides where the reducer collects.
     */
    internal val store: Reducer<InternalState, Command, Change> = Reducer(
        { actions: Flow<Command> ->
            merge(
                actions.filterIsInstance<Command.Init>().map {
                    // Init reads the current basket once, and it may be null. It then goes through
                    // the same reduceBasketChanged path as later updates, so with no screen set
                    // yet the first basket decides between Basket and Empty.
                    Change.BasketChanged(basketFlow.first())
                },
                actions.filterIsInstance<Command.BasketChanged>().map { Change.BasketChanged(it.newBasket) },
                actions.filterIsInstance<Command.ClearUIMessage>().map { Change.UpdateUIMessage(null) },
                actions.filterIsInstance<Command.ShowUIMessage>().map { Change.UpdateUIMessage(it.uiMessage) },
                actions.filterIsInstance<Command.PlaceOrder>().map {
                    // Suspends until a non-null basket is available, so placing an order waits
                    // rather than failing when the basket is missing.
                    val basket = basketFlow.filterNotNull().first()
                    // On failure the snackbar's retry dispatches PlacingOrder, not PlaceOrder, so
                    // placingOrder is set again before the payment runs anew. On success the
                    // change chosen by the payment path is passed on unchanged.
                    when (val result = proceedWithPayment(basket)) {
                        is ResponseResult.Success -> result.value
                        is ResponseResult.Failure -> Change.RecoverableError(
                            result.exception.snackbarFromThrowable(action = { dispatch(Command.PlacingOrder) })
                        )
                    }
                },
                actions.filterIsInstance<Command.RefreshBasketAndOpenIt>().map {
                    // The reload's result is not looked at here. The Basket screen opens either
                    // way, and OpenStep clears refreshingBasket and removingAllProducts.
                    basketManager.fetchBasket(forceReload = true)
                    Change.OpenStep(CheckoutUiState.Screen.Basket())
                },
                actions.filterIsInstance<Command.SendCommand>().map { Change.UpdateCommand(it.command) },
                actions.filterIsInstance<Command.OpenShipmentAndPayment>().map { command ->
                    // Only required consents are missing ones: optional ones the account left
                    // unselected would open an empty consents screen on every try.
                    val missingConsents = sessionManager.getAccountOrError(false)
                        .map { account -> consentsRepository.getNonSelectedConsentsFor(account) }
                        .getOrDefault(emptyList())
                        .filter { it.required }
                    // Required consents are checked before anything else, whatever the command's
                    // fromBasket flag. With no account, or when the repository returns nothing,
                    // the list is empty and checkout goes on.
                    if (missingConsents.isNotEmpty()) {
                        // The reduce branch filters this list by required again, turns it into
                        // ConsentData and navigates to the missing consents route.
                        Change.RequireMissingConsentsAcceptance(missingConsents)
                    } else if (command.fromBasket) {
                        // Leaving the basket starts a new checkout; one that is already complete
                        // goes straight to the summary.
                        when (val ready = checkoutManager.createCheckoutAndDetermineIfItIsReadyForSummary()) {
                            is ResponseResult.Failure -> Change.RecoverableError(
                                ready.exception.snackbarFromThrowable(action = { dispatch(command) })
                            )
                            is ResponseResult.Success -> Change.OpenStep(
                                if (ready.value) CheckoutUiState.Screen.Summary(fromBasket = true)
                                else CheckoutUiState.Screen.ShipmentAndPayment(fromBasket = true, itemKeyToScrollTo = command.itemKeyToScrollTo)
                            )
                        }
                    } else {
                        // This path keeps every field of the command, including
                        // shipmentDetailsItemToChange and refreshCheckout. The fromBasket path
                        // above passes only itemKeyToScrollTo.
                        Change.OpenStep(
                            CheckoutUiState.Screen.ShipmentAndPayment(
                                command.fromBasket,
                                command.itemKeyToScrollTo,
                                command.shipmentDetailsItemToChange,
                                command.refreshCheckout,
                            )
                        )
                    }
                },
                actions.filterIsInstance<Command.RemovingAllProducts>().map {
                    // Carries the removal result to the reduce step. There, success shows the
                    // deleted-all snackbar, and failure is reported and shows a snackbar whose
                    // retry dispatches RemoveAllProducts.
                    Change.RemovingAllProductResultAvailable(basketManager.removeAllProducts())
                },
                actions.filterIsInstance<Command.ClearCommand>().map { Change.UpdateCommand(null) },
                actions.filterIsInstance<Command.OpenBasket>().map {
                    // Opening the basket passes the refresh flag and cause into the screen state.
                    // Like every OpenStep, it drops the current UI message, because OpenStep's
                    // uiMessage defaults to null.
                    Change.OpenStep(CheckoutUiState.Screen.Basket(it.refreshBasket, it.cause))
                },
                actions.filterIsInstance<Command.PlacingOrder>().map { Change.PlacingOrder },
                actions.filterIsInstance<Command.RefreshingBasketAndOpenIt>().map { Change.RefreshingBasketAndOpenIt },
                actions.filterIsInstance<Command.RemoveAllProducts>().map { Change.RemovingAllProducts },
                actions.filterIsInstance<Command.RequiredConsentsRejected>().map { Change.OrderCanceled },
                actions.filterIsInstance<Command.OpenSummary>().map {
                    // Summary opens directly, without the consent check or checkout creation done
                    // for ShipmentAndPayment.
                    Change.OpenStep(CheckoutUiState.Screen.Summary(it.fromBasket))
                },
                actions.filterIsInstance<Command.ClearItemKeyToScrollTo>().map { Change.ClearingItemKeyToScrollTo },
                actions.filterIsInstance<Command.ClearShipmentItemToChange>().map { Change.ClearingShipmentItemToChange },
            )
        },
        { state: InternalState, change: Change ->
            when (change) {
                is Change.BasketChanged -> reduceBasketChanged(state, change)
                is Change.RecoverableError -> state.copy(uiMessage = change.uiMessage, placingOrder = false)
                is Change.OpenStep -> state.copy(
                    screen = change.step,
                    uiMessage = change.uiMessage,
                    refreshingBasket = false,
                    removingAllProducts = false,
                )

                // The busy flag is set in this state, and PlaceOrder is queued through dispatch.
                // dispatch launches a coroutine, so the payment starts only after this reduce has
                // returned the busy state.
                Change.PlacingOrder -> {
                    dispatch(Command.PlaceOrder)
                    state.copy(placingOrder = true)
                }

                is Change.OrderPlaced -> {
                    // Navigates to the order destination, then reloads the basket. orderPlaced
                    // stays true until the next basket arrives and reduceBasketChanged resets the
                    // screen.
                    emitCommand(NavigationCommand.Action(change.navigationDirections))
                    refreshBasketAfterOrder()
                    state.copy(placingOrder = false, orderPlaced = true)
                }

                is Change.OrderPlacedWithCommand -> {
                    // Same as OrderPlaced, except that the payment path built the whole navigation
                    // command: a TPay tab, the BLIK dialog or the Dotpay route.
                    emitCommand(change.navigationCommand)
                    refreshBasketAfterOrder()
                    state.copy(placingOrder = false, orderPlaced = true)
                }

                is Change.UpdateUIMessage -> state.copy(uiMessage = change.uiMessage)
                is Change.RequireMissingConsentsAcceptance -> {
                    // Only required consents are kept, in order. The route gets them with two
                    // fixed false flags. placingOrder is cleared because the order has not been
                    // placed.
                    val consents = change.missingConsents
                        .filter { it.required }
                        .map { ConsentData(it.code, it.text, it.required, it.extendedText) }
                    val data = MissingConsentsData(consents)
                    emitCommand(NavigationCommand.Destination(NavigationRoute.MissingConsents(data, false, false)))
                    state.copy(placingOrder = false)
                }

                // Rejected required consents end the order attempt; the current screen stays.
                Change.OrderCanceled -> state.copy(placingOrder = false)
                // Resets to the Basket screen with default arguments, leaving the other flags
                // unchanged.
                Change.LoggedOut -> state.copy(screen = CheckoutUiState.Screen.Basket())
                // Shows the refreshing state first, then queues the command that reloads the
                // basket and opens it; that command's OpenStep clears the flag.
                Change.RefreshingBasketAndOpenIt -> {
                    dispatch(Command.RefreshBasketAndOpenIt)
                    state.copy(refreshingBasket = true)
                }

                is Change.UpdateCommand -> state.copy(command = change.command)
                // Shows the busy state first; the queued RemovingAllProducts command performs the
                // removal and returns RemovingAllProductResultAvailable.
                Change.RemovingAllProducts -> {
                    dispatch(Command.RemovingAllProducts)
                    state.copy(removingAllProducts = true)
                }

                is Change.RemovingAllProductResultAvailable -> when (val result = change.result) {
                    is ResponseResult.Success -> state.copy(
                        uiMessage = R.string.deleted_all_products.snackbarFromResource(),
                        removingAllProducts = false,
                    )

                    is ResponseResult.Failure -> {
                        // Failure is reported and also shown. The snackbar's retry goes back
                        // through RemoveAllProducts, so the busy flag is set again before the next
                        // attempt.
                        errorReporter.handleError(result.exception)
                        state.copy(
                            uiMessage = result.exception.snackbarFromThrowable(
                                action = { dispatch(Command.RemoveAllProducts) }
                            ),
                            removingAllProducts = false,
                        )
                    }
                }

                // Clears only a ShipmentAndPayment screen's item to change; any other screen is
                // returned as it is. The screen calls this once it has used the value.
                Change.ClearingShipmentItemToChange -> state.copy(
                    screen = state.screen.let { screen ->
                        if (screen is CheckoutUiState.Screen.ShipmentAndPayment) {
                            screen.copy(shipmentDetailsItemToChange = null)
                        } else {
                            screen
                        }
                    }
                )

                // Same pattern for the scroll target: once consumed, it is cleared so the screen
                // does not scroll again when the state is re-emitted.
                Change.ClearingItemKeyToScrollTo -> state.copy(
                    screen = state.screen.let { screen ->
                        if (screen is CheckoutUiState.Screen.ShipmentAndPayment) {
                            screen.copy(itemKeyToScrollTo = null)
                        } else {
                            screen
                        }
                    }
                )
            }
        },
        checkoutReducerCollectDispatcher
    )

    /**
     * States without a screen are dropped, so checkNotNull never fails. Until the first basket
     * decides the screen, collectors see CheckoutUiState.DEFAULT.
     */
    val checkoutSteps: StateFlow<CheckoutUiState> = 
        store.states
            .filter { it.screen != null }
            .map { state ->
                CheckoutUiState(
                    checkNotNull(state.screen),
                    state.uiMessage,
                    state.placingOrder || state.processingPayment || state.refreshingBasket ||
                        state.removingAllProducts,
                    state.command,
                )
            }
            .distinctUntilChanged()
            .stateInScope(CheckoutUiState.DEFAULT)

    /**
     * Full store state. The UI loading indicator is the OR of placingOrder, processingPayment,
     * refreshingBasket and removingAllProducts. orderPlaced never reaches the UI but makes
     * reduceBasketChanged reset the screen after an order. command holds a pending UiCommand until
     * ClearCommand.
     */
    internal data class InternalState(
        val screen: CheckoutUiState.Screen? = null,
        val uiMessage: UIMessage? = null,
        val placingOrder: Boolean = false,
        val orderPlaced: Boolean = false,
        val processingPayment: Boolean = false,
        val paymentProcessed: Boolean = false,
        val showingThankYou: Boolean = false,
        val refreshingBasket: Boolean = false,
        val removingAllProducts: Boolean = false,
        val command: UiCommand? = null,
    )

    /**
     * Tag stored in popup menu items so that onPopupMenuItemClicked can recognize which entry was
     * chosen.
     */
    sealed class PopupMenuNavigationItemTag {
        data object RemoveAllProducts : PopupMenuNavigationItemTag()
    }

    /**
     * One-shot instructions for the screen. They stay in state.command, and are part of
     * CheckoutUiState, until the screen dispatches ClearCommand through dispatchClearCommand.
     */
    sealed class UiCommand {

        data object DismissPopupMenu : UiCommand()

        data class ShowPopupMenu(
            val items: List<PopupMenuNavigationItem>,
            val menuCoordinates: PopupMenuCoordinates?
        ) : UiCommand()

        data object ShowDeleteAllProductsDialogAndDismissPopup : UiCommand()

        data class OpenGooglePayPayment(
            val priceString: String,
            val googlePayConfiguration: GooglePayConfiguration
        ) : UiCommand()
    }

    /**
     * Inputs to the store. Three pairs split into a UI-facing command and a worker command.
     * RemoveAllProducts leads, through Change.RemovingAllProducts, to Command.RemovingAllProducts,
     * which removes. PlacingOrder leads to PlaceOrder. RefreshingBasketAndOpenIt leads to
     * RefreshBasketAndOpenIt. In each pair the first sets a busy flag and the second does the
     * work.
     */
    internal sealed class Command {
        data object Init : Command()

        data object RemoveAllProducts : Command()

        data object RemovingAllProducts : Command()

        data class ShowUIMessage(val uiMessage: UIMessage) : Command()

        data object ClearUIMessage : Command()

        data class SendCommand(val command: UiCommand) : Command()

        data object ClearCommand : Command()

        data object RequiredConsentsRejected : Command()

        data object RefreshBasketAndOpenIt : Command()

        data object RefreshingBasketAndOpenIt : Command()

        data class BasketChanged(val newBasket: Basket?) : Command()

        data object PlaceOrder : Command()

        data object PlacingOrder : Command()

        data class OpenBasket(val refreshBasket: Boolean, val cause: BasketRefreshCause?) : Command()

        data class OpenSummary(
            val fromBasket: Boolean
        ) : Command()

        data class OpenShipmentAndPayment(
            val fromBasket: Boolean,
            val itemKeyToScrollTo: CheckoutItemKey? = null,
            val shipmentDetailsItemToChange: ShipmentDetailsItem? = null,
            val refreshCheckout: Boolean = false,
        ) : Command()

        data object ClearItemKeyToScrollTo : Command()

        data object ClearShipmentItemToChange : Command()
    }

    /**
     * Outputs of the command mapping and the only input of the reduce lambda; each subclass
     * matches exactly one branch there.
     */
    internal sealed class Change {
        data class OpenStep(
            val step: CheckoutUiState.Screen,
            val uiMessage: UIMessage? = null,
        ) : Change()

        data class RequireMissingConsentsAcceptance(val missingConsents: List<Consent>) : Change()

        /**
         * Every construction in this class uses snackbarFromThrowable with an action, so the check
         * below holds for them. A message without an action would throw IllegalStateException
         * while the change is being created.
         */
        data class RecoverableError(val uiMessage: UIMessage) : Change() {
            init {
                // A recoverable error always offers a retry
                check(uiMessage.action != null)
            }
        }

        data class UpdateUIMessage(val uiMessage: UIMessage?) : Change()

        data object PlacingOrder : Change()

        data class OrderPlaced(val navigationDirections: NavDirections) : Change()

        data class OrderPlacedWithCommand(val navigationCommand: NavigationCommand) : Change()

        data object RefreshingBasketAndOpenIt : Change()

        data class BasketChanged(val newBasket: Basket?) : Change()

        data object OrderCanceled : Change()

        data object ClearingItemKeyToScrollTo : Change()

        data object ClearingShipmentItemToChange : Change()

        data class UpdateCommand(val command: UiCommand?) : Change()

        data object LoggedOut : Change()

        data object RemovingAllProducts : Change()

        data class RemovingAllProductResultAvailable(val result: ResponseResult<Unit>) : Change()
    }

    /**
     * Store collection is launched before the first dispatch. The basket collector and the
     * shipment method collector then keep dispatching for the whole life of viewModelScope.
     */
    init {
        viewModelScope.launch {
            basketMessageItemFlowProvider.createFlow().collect {
                // Keeps only the latest list, for dismissBasketMessageIds.
                basketMessageItems.value = it.orEmpty()
            }
        }
        viewModelScope.launch {
            store.startCollecting(InternalState())
        }
        // Init reads the first basket straight away, so the screen can be set even before the
        // basket collector's first dispatch.
        dispatch(Command.Init)
        viewModelScope.launch {
            basketFlow.collect {
                // Every basket emission, null included, becomes a BasketChanged command.
                dispatch(Command.BasketChanged(it))
            }
        }
        viewModelScope.launch {
            checkoutManager.shipmentMethodFlow.collect {
                // Every shipment method emission clears the snackbar currently shown.
                dispatch(Command.ClearUIMessage)
            }
        }
    }

    /**
     * Chooses the screen from the latest basket. Trace: placingOrder true returns the state
     * unchanged. A null basket gives Empty. After an order, 2 products give Basket and 0 give
     * Empty, with orderPlaced reset. With no screen, the count picks Basket or Empty. Empty with
     * products gives Basket, and Basket with 0 products gives Empty. Summary and
     * ShipmentAndPayment stay as they are.
     */
    private fun reduceBasketChanged(state: InternalState, change: Change.BasketChanged): InternalState {
        if (state.placingOrder) {
            // While an order is being placed, basket updates are ignored, so an emptied basket
            // cannot switch the screen in the middle of payment.
            return state
        }
        if (change.newBasket != null) {
            if (state.orderPlaced) {
                return state.copy(
                    screen = if (change.newBasket.productsCount > 0) {
                        CheckoutUiState.Screen.Basket()
                    } else {
                        CheckoutUiState.Screen.Empty
                    },
                    orderPlaced = false,
                )
            }
            if (state.screen == null) {
                return if (change.newBasket.productsCount > 0) {
                    state.copy(screen = CheckoutUiState.Screen.Basket())
                } else {
                    state.copy(screen = CheckoutUiState.Screen.Empty)
                }
            }
            if (state.screen is CheckoutUiState.Screen.Empty && change.newBasket.productsCount > 0) {
                return state.copy(screen = CheckoutUiState.Screen.Basket())
            }
            if (state.screen is CheckoutUiState.Screen.Basket && change.newBasket.productsCount == 0) {
                return state.copy(screen = CheckoutUiState.Screen.Empty)
            }
            return state
        }
        // A null basket gives Empty whatever the current screen.
        return state.copy(screen = CheckoutUiState.Screen.Empty)
    }

    /**
     * The placed order empties the basket on the backend. It is loaded again and handed to the
     * store, so the next basket after the order (reduceBasketChanged) resets the screen, and a way
     * back from the order's screens finds the emptied basket instead of the summary.
     */
    private fun refreshBasketAfterOrder() {
        // Runs outside the store; on success the new basket is dispatched as BasketChanged, and on
        // failure nothing is dispatched.
        viewModelScope.launch {
            basketManager.fetchBasket(forceReload = true).onSuccess { dispatch(Command.BasketChanged(it)) }
        }
    }

    /**
     * Each call launches a new collector in viewModelScope. Stopping the timer cancels only the
     * countdown job, not this collector.
     */
    private fun prepareBoxPromotionTimeLeftFlow() {
        viewModelScope.launch {
            // The timer restarts only when the promotion end date changes, including on the first
            // emission. A null basket or end date stops it and clears the time left.
            basketFlow
                .distinctUntilChangedBy { it?.boxPromotionEndDate }
                .collect { basket ->
                    val endDate = basket?.boxPromotionEndDate
                    if (endDate != null) {
                        // Restarting cancels the previous countdown, so a changed end date
                        // replaces the running timer.
                        startBoxPromotionTimer(endDate)
                    } else {
                        cancelBoxPromotionTimer()
                        // With no end date, the provider's time left is cleared so the screen
                        // hides the countdown.
                        boxPromotionTimerProvider.setTimeLeft(null)
                    }
                }
        }
    }

    /**
     * Combines the allowed payment methods (the first non-null list) with placeOrder through zip2
     * into one result, then picks a payment path from the placed order. Every path returns a
     * ResponseResult, with exceptions caught along the way.
     */
    private suspend fun proceedWithPayment(basket: Basket): ResponseResult<Change> {
        val zippedResult = ResponseResults.zip2(
            checkoutManager.allowedPaymentMethods.filterNotNull().firstAsResult(),
            checkoutManager.placeOrder()
        )

        val paymentMethodsAndOrder: ResponseResult<Pair<List<PaymentMethodV3>, Order>> =
            if (zippedResult is ResponseResult.Success) {
                try {
                    // The shipment method is read from the placed order's basket, not from the
                    // basket passed in.
                    val shipmentMethod = zippedResult.value.second.basket.selectedShipmentMethod
                    if (shipmentMethod?.id == ShipmentMethodType.PolishPostDeliveryPoint) {
                        // Logs an analytics event only when the delivery point shipment method was
                        // chosen.
                        analytics.logChatOpen()
                    }
                    // Counters are refreshed after a successful order. A failed refresh is handed
                    // to errorReporter and does not change the payment result.
                    val countersResult = countersRepository.refreshCounters()
                    if (countersResult is ResponseResult.Failure) {
                        try {
                            errorReporter.handleError(countersResult.exception)
                        } catch (exception: Exception) {
                            ResponseResult.Failure<Unit>(exception)
                        }
                    }
                    // The zipped result goes on unchanged unless the analytics call or the
                    // counters refresh throws.
                    zippedResult
                } catch (exception: Exception) {
                    ResponseResult.Failure(exception)
                }
            } else {
                zippedResult
            }

        var result: ResponseResult<Change> = when (paymentMethodsAndOrder) {
            is ResponseResult.Failure -> ResponseResult.Failure(paymentMethodsAndOrder.exception)
            is ResponseResult.Success -> try {
                val (paymentMethods, placedOrder) = paymentMethodsAndOrder.value
                // Any gift card status other than Succeeded makes this false, and the user is sent
                // to the order screen. When the order has no gift card status, booleanOrTrue
                // decides the null case.
                val giftCardPaid = placedOrder.giftCardsPayment
                    ?.status
                    ?.equals(OrderGiftCardPaymentStatus.Succeeded)
                    .booleanOrTrue()

                // An order without a selected payment method is checked as
                // PaymentMethodType.Unknown.
                val isGooglePay = googlePayUtil.isGooglePay(placedOrder.basket.selectedPaymentMethod?.id ?: PaymentMethodType.Unknown)
                // The amount in millionths, as the totalPriceMicros parameter expects. Example:
                // 12.34 becomes BigDecimal 12.34, times 1000000 gives 12340000, and roundToLong
                // keeps 12340000. BigDecimal does the multiplication exactly. A null toPay stays
                // null and skips the Google Pay branch.
                val toPay = placedOrder.toPay
                    ?.toBigDecimal()
                    ?.multiply(1E06.toBigDecimal())
                    ?.toDouble()
                    ?.roundToLong()

                // Branches are checked in order: unpaid gift card first, then Google Pay, then a
                // pending pay-by-link transaction, then BLIK, and Dotpay as the fallback.
                when {
                    !giftCardPaid -> try {
                        ResponseResult.Success<Change>(
                            Change.OrderPlaced(CheckoutFragmentDirections.actionCheckoutToOrder(placedOrder.id))
                        )
                    } catch (exception: Exception) {
                        if (exception is CancellationException) throw exception
                        ResponseResult.Failure(exception)
                    }

                    // Google Pay needs both the method and an amount; without an amount, the
                    // checks go on to the later branches.
                    isGooglePay && toPay != null -> processGooglePayPayment(
                        placedOrder,
                        basket = basket,
                        totalPriceMicros = toPay,
                        allowedPaymentMethods = paymentMethods,
                    )

                    // Pending transaction from a provider other than Dotpay with a pay-by-link
                    // URL: the URL opens in the TPay tab wrapper for this order.
                    placedOrder.paymentTransaction?.status == TransactionStatus.Pending &&
                        placedOrder.paymentTransaction?.provider != TransactionProvider.DotPay &&
                        !placedOrder.paymentTransaction?.payByLinkUrl.isNullOrEmpty() -> try {
                        ResponseResult.Success<Change>(
                            Change.OrderPlacedWithCommand(
                                NavigationCommand.OpenTPayTabWrapper(
                                    placedOrder.paymentTransaction?.payByLinkUrl ?: "",
                                    TPayRequestTarget.Checkout,
                                    placedOrder.id
                                )
                            )
                        )
                    } catch (exception: Exception) {
                        if (exception is CancellationException) throw exception
                        ResponseResult.Failure(exception)
                    }

                    // Undefined transaction from a provider other than Dotpay with BLIK selected:
                    // the BLIK payment dialog route opens for this order.
                    placedOrder.paymentTransaction?.status == TransactionStatus.Undefined &&
                        placedOrder.paymentTransaction?.provider != TransactionProvider.DotPay &&
                        placedOrder.basket.selectedPaymentMethod?.id == PaymentMethodType.Blik -> try {
                        ResponseResult.Success<Change>(
                            Change.OrderPlacedWithCommand(
                                NavigationCommand.Destination(
                                    NavigationRoute.BlikPayment(
                                        placedOrder.id,
                                        BlikPaymentDialogRoute.BlikPayment
                                    )
                                )
                            )
                        )
                    } catch (exception: Exception) {
                        if (exception is CancellationException) throw exception
                        ResponseResult.Failure(exception)
                    }

                    else -> processDotpayPayment(
                        placedOrder,
                        placedOrder.basket.selectedPaymentMethod!!.id,
                        basket,
                        paymentMethods,
                        null
                    )
                }
            } catch (exception: Exception) {
                // Catches anything thrown in this block, including the non-null assertion in the
                // Dotpay branch when no payment method is selected.
                ResponseResult.Failure(exception)
            }
        }

        // Only a successful result logs the modal event; if logging throws, that success becomes a
        // failure.
        if (result is ResponseResult.Success) {
            try {
                analytics.logModalOpen()
            } catch (exception: Exception) {
                result = ResponseResult.Failure(exception)
            }
        }
        return result
    }

    /**
     * Builds the Dotpay payment route for an order. encodedGooglePaymentToken is null when called
     * from proceedWithPayment and holds the Google Pay token when called from
     * processGooglePayPayment.
     */
    private suspend fun processDotpayPayment(
        order: Order,
        selectedPaymentMethod: PaymentMethodType,
        basket: Basket,
        allowedPaymentMethods: List<PaymentMethodV3>?,
        encodedGooglePaymentToken: String?,
    ): ResponseResult<Change> {
        // Unless both the transaction provider is Dotpay and the selected method is a Dotpay
        // method, the user only goes to the order screen.
        if (order.paymentTransaction?.provider != TransactionProvider.DotPay ||
            !dotpayUtil.isDotpayMethod(order.basket.selectedPaymentMethod!!.id)
        ) {
            return try {
                ResponseResult.Success<Change>(
                    Change.OrderPlaced(CheckoutFragmentDirections.actionCheckoutToOrder(order.id))
                )
            } catch (exception: Exception) {
                if (exception is CancellationException) throw exception
                ResponseResult.Failure(exception)
            }
        }

        // The Dotpay options need the account; failing to get it fails the whole payment result.
        val accountResult = sessionManager.getAccountOrError(false)
        if (accountResult is ResponseResult.Failure) {
            return ResponseResult.Failure(accountResult.exception)
        }

        return try {
            val account = (accountResult as ResponseResult.Success).value
            // Installment payments need the refreshed order before opening Dotpay
            val orderResult: ResponseResult<Order> = if (
                selectedPaymentMethod != PaymentMethodType.InstallmentAlior &&
                selectedPaymentMethod != PaymentMethodType.FreeInstallmentAlior &&
                selectedPaymentMethod != PaymentMethodType.FreeInstallmentCreditAgricole
            ) {
                try {
                    ResponseResult.Success(order)
                } catch (exception: Exception) {
                    if (exception is CancellationException) throw exception
                    ResponseResult.Failure(exception)
                }
            } else {
                // For the three installment methods the order is fetched again by id; a failed
                // fetch becomes the result.
                ordersRepository.getOrder(order.id)
            }

            when (orderResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(orderResult.exception)
                is ResponseResult.Success -> try {
                    val updatedOrder = orderResult.value
                    // Whether the basket has a flagged item is passed into the payment options.
                    val isFlagged = basket.hasFlaggedItem()
                    // Only the ids of the allowed methods are passed on; a null list gives no ids.
                    val allowedPaymentMethodsIds = allowedPaymentMethods.orEmpty()
                        .map { paymentMethod ->
                            paymentMethod.paymentMethodId
                        }

                    val paymentData = dotpayUtil.createPaymentOptions(
                        updatedOrder,
                        isFlagged,
                        allowedPaymentMethodsIds,
                        account,
                        dotpayDescriptionProvider,
                        encodedGooglePaymentToken
                    )

                    ResponseResult.Success<Change>(
                        Change.OrderPlacedWithCommand(
                            NavigationCommand.Destination(
                                NavigationRoute.DotpayPayment(
                                    paymentData,
                                    DotpayRequestTarget.Checkout
                                )
                            )
                        )
                    )
                } catch (exception: Exception) {
                    if (exception is CancellationException) throw exception
                    ResponseResult.Failure(exception)
                }
            }
        } catch (exception: Exception) {
            // Catches anything thrown while getting the order or building the payment options, for
            // example from the cast of the account result.
            ResponseResult.Failure(exception)
        }
    }

    /**
     * Gets a Google Pay configuration, asks the screen to open the sheet through a UiCommand, and
     * suspends on googlePayHandler until a result arrives. placingOrder stays true for that whole
     * time, because this runs inside the PlaceOrder mapping.
     */
    private suspend fun processGooglePayPayment(
        placedOrder: Order,
        basket: Basket,
        totalPriceMicros: Long,
        allowedPaymentMethods: List<PaymentMethodV3>?
    ): ResponseResult<Change> {

        // Tpay transactions fetch the configuration from global parameters. Any other provider
        // builds it locally with a gateway merchant id chosen by whether the basket has a flagged
        // item.
        val googlePayConfigurationResult: ResponseResult<GooglePayConfiguration> =
            if (placedOrder.paymentTransaction?.provider != TransactionProvider.Tpay) {
                dotpayUtil
                    .createGooglePayConfiguration(
                        googlePayGatewayMerchantIdProvider(basket.hasFlaggedItem())
                    )
                    .let { ResponseResult.Success(it) }
            } else {
                globalParametersRepository.fetchGooglePayConfiguration()
            }

        if (googlePayConfigurationResult is ResponseResult.Failure) {
            return ResponseResult.Failure(googlePayConfigurationResult.exception)
        }

        return try {
            val googlePayConfiguration = (googlePayConfigurationResult as ResponseResult.Success).value
            // The micros amount is formatted back into a price string for the sheet, for example
            // 12340000.
            val priceString = googlePayUtil.formatMicros(totalPriceMicros)

            // The command stays in state until the screen clears it with dispatchClearCommand.
            dispatch(
                Command.SendCommand(
                    UiCommand.OpenGooglePayPayment(priceString, googlePayConfiguration)
                )
            )

            // Suspends until the screen reports the sheet's outcome through the handler.
            when (val googlePayResult = googlePayHandler.awaitResult()) {
                is ResponseResult.Failure -> ResponseResult.Failure(googlePayResult.exception)
                is ResponseResult.Success -> try {
                    when (val paymentResult = googlePayResult.value) {
                        is GooglePayHandler.Result.Canceled -> try {
                            // A cancelled sheet still leads to the order screen, because the order
                            // was already placed.
                            ResponseResult.Success<Change>(
                                Change.OrderPlaced(CheckoutFragmentDirections.actionCheckoutToOrder(placedOrder.id))
                            )
                        } catch (exception: Exception) {
                            if (exception is CancellationException) throw exception
                            ResponseResult.Failure(exception)
                        }

                        is GooglePayHandler.Result.Error -> {
                            // Thrown on purpose; the catch below turns it into a Failure.
                            throw paymentResult.throwable
                        }

                        is GooglePayHandler.Result.Loaded -> {

                            val encodedGooglePaymentToken = paymentResult.googlePayToken

                            // An Undefined transaction from a provider other than Dotpay, with a
                            // token, is paid directly through the orders API. Every other case
                            // goes to Dotpay with the token.
                            if (placedOrder.paymentTransaction?.status == TransactionStatus.Undefined &&
                                placedOrder.paymentTransaction?.provider != TransactionProvider.DotPay &&
                                encodedGooglePaymentToken.isNotEmpty()
                            ) {
                                val payResult = ordersRepository.pay(
                                    placedOrder.id,
                                    PayRequestBody(
                                        PaymentMethodType.GooglePay,
                                        null,
                                        null,
                                        GooglePay(encodedGooglePaymentToken)
                                    )
                                )

                                when (payResult) {
                                    is ResponseResult.Failure -> ResponseResult.Failure(payResult.exception)
                                    is ResponseResult.Success -> try {
                                        val payByLinkUrl = payResult.value.payByLinkUrl
                                        // A pay-by-link URL returned by the payment opens the TPay
                                        // tab; without one, the order screen opens.
                                        val change: Change = if (!payByLinkUrl.isNullOrEmpty()) {
                                            Change.OrderPlacedWithCommand(
                                                NavigationCommand.OpenTPayTabWrapper(
                                                    payByLinkUrl,
                                                    TPayRequestTarget.Checkout,
                                                    placedOrder.id
                                                )
                                            )
                                        } else {
                                            Change.OrderPlaced(
                                                CheckoutFragmentDirections.actionCheckoutToOrder(placedOrder.id)
                                            )
                                        }
                                        ResponseResult.Success(change)
                                    } catch (exception: Exception) {
                                        if (exception is CancellationException) throw exception
                                        ResponseResult.Failure(exception)
                                    }
                                }
                            } else {
                                // Hands the token to Dotpay; processDotpayPayment may still fall
                                // back to the order screen.
                                processDotpayPayment(
                                    placedOrder,
                                    placedOrder.basket.selectedPaymentMethod!!.id,
                                    basket,
                                    allowedPaymentMethods,
                                    encodedGooglePaymentToken
                                )
                            }
                        }
                    }
                } catch (exception: Exception) {
                    ResponseResult.Failure(exception)
                }
            }
        } catch (exception: Exception) {
            ResponseResult.Failure(exception)
        }
    }

    /**
     * Snackbar confirming sign-in; it goes through the store like any other UI message.
     */
    private fun showSignedInMessage() {
        dispatch(
            Command.ShowUIMessage(
                uiMessage = R.string.label_signed_in.snackbarFromResource()
            )
        )
    }

    /**
     * Returns true only for the listed backend error codes; matching is exact and case-sensitive.
     */
    private fun isCouponErrorCode(errorCode: String): Boolean {
        return when (errorCode) {
            "InvalidCoupon",
            "PromotionProductLimitExceededPriceHasChanged",
            "PromotionLimitReached",
            "PromotionProductLimitExceededRemoveCoupon",
            "HighPerformancePromotionLimitReached",
            "BasketNotFound",
            "BasketClosed",
            "BasketClosedForEditing",
            "BasketItemPriceHasRaised",
            -> true
            else -> {
                false
            }
        }
    }

    /**
     * Returns true only for the two listed delivery error codes.
     */
    private fun isDeliveryErrorCode(errorCode: String): Boolean {
        return when (errorCode) {
            "DeliveryFeesHaveChanged",
            "InvalidOperation",
            -> true
            else -> false
        }
    }

    private suspend fun startBoxPromotionTimer(endDate: Instant) {
        // Any earlier countdown is cancelled before the current time is read.
        boxPromotionTimerJob?.cancel()
        // The server time is preferred; the local clock is used when the server time is
        // unavailable. The local value is computed before the call in either case.
        val now = timeRepository.getServerTime(false).getOrDefault(nowProvider.now())

        boxPromotionTimerJob = viewModelScope.launch(
            boxPromotionTimerDispatcher
        ) {
            // Ticks the time left every second (BoxPromotionTimerCoroutine); at the end the basket
            // is refreshed and opened.
            BoxPromotionTimerCoroutine(now, endDate, this@CheckoutViewModel).run()
        }
    }

    /**
     * Each message item's tag is cast to String; an item with another tag type would throw
     * ClassCastException.
     */
    private fun dismissBasketMessageIds() {
        basketManager.dismissMessages(basketMessageItems.value.map { it.tag as String })
    }

    private fun cancelBoxPromotionTimer() {
        boxPromotionTimerJob?.cancel()
        boxPromotionTimerJob = null
    }

    /**
     * Each call launches its own coroutine, so callers never suspend. A reduce branch can call
     * this without re-entering the store.
     */
    internal fun dispatch(command: Command) {
        viewModelScope.launch {
            store.dispatch(command)
        }
    }

    /**
     * Call when the screen needs the countdown; pair it with stopBoxPromotionTimer.
     */
    fun startBoxPromotionFlow() {
        prepareBoxPromotionTimeLeftFlow()
    }

    /**
     * Cancels only the countdown job; the collector started by startBoxPromotionFlow keeps
     * running.
     */
    fun stopBoxPromotionTimer() {
        cancelBoxPromotionTimer()
    }

    /**
     * refreshCheckout of a ShipmentAndPayment screen is passed on to the command.
     */
    fun navigateToStep(newScreenState: CheckoutUiState.Screen, dismissBasketMessages: Boolean = false) {
        // Message dismissal happens before the step is requested.
        if (dismissBasketMessages) {
            dismissBasketMessageIds()
        }
        when (newScreenState) {
            is CheckoutUiState.Screen.Basket -> dispatch(Command.OpenBasket(newScreenState.refreshBasket, newScreenState.refreshCause))
            is CheckoutUiState.Screen.ShipmentAndPayment -> dispatch(
                Command.OpenShipmentAndPayment(
                    newScreenState.fromBasket,
                    newScreenState.itemKeyToScrollTo,
                    newScreenState.shipmentDetailsItemToChange,
                    newScreenState.refreshCheckout,
                )
            )

            is CheckoutUiState.Screen.Summary -> dispatch(Command.OpenSummary(newScreenState.fromBasket))
            // Empty is set only by the store from basket contents, so requesting it directly
            // throws IllegalArgumentException.
            CheckoutUiState.Screen.Empty -> throw IllegalArgumentException("Direct navigation not allowed")
        }
    }

    fun dispatchPlacingOrder() {
        dispatch(Command.PlacingOrder)
    }

    fun dispatchRemoveAllProducts() {
        dispatch(Command.RemoveAllProducts)
    }

    fun dispatchClearCommand() {
        dispatch(Command.ClearCommand)
    }

    /**
     * The state's message is cleared first. If the given message has an action, that action is
     * cast to String and dismissed as an alert id through the checkout manager.
     */
    fun dismissUiMessage(uiMessage: UIMessage? = null) {
        dispatch(Command.ClearUIMessage)
        uiMessage?.action?.let {
            checkoutManager.dismissAlert(it as String)
        }
    }

    fun handleMissingConsentsResult(missingConsentsResult: MissingConsentsResult) {
        // Rejection dispatches RequiredConsentsRejected, which clears placingOrder and keeps the
        // screen.
        if (!missingConsentsResult.consentsAccepted) {
            dispatch(Command.RequiredConsentsRejected)
        } else {
            viewModelScope.launch {
                // The StateFlow has a current value, so this reads the screen at this moment.
                when (val screenResult = checkoutSteps.firstAsResult()) {
                    is ResponseResult.Failure -> try {
                        errorReporter.handleError(screenResult.exception)
                    } catch (exception: Exception) {
                        errorReporter.handleError(exception)
                    }

                    is ResponseResult.Success -> try {
                        // The signed-in snackbar appears only when the user is on the Basket
                        // screen.
                        if (screenResult.value.screen is CheckoutUiState.Screen.Basket) {
                            showSignedInMessage()
                        }
                        if (missingConsentsResult.accountConnected) {
                            // A connected account also sends the global account-connected event.
                            globalMessageDispatcher.sendEvent(UiEvent.ShowAccountConnectedDialog)
                        } else Unit
                    } catch (exception: Exception) {
                        errorReporter.handleError(exception)
                    }
                }.exhaustive
            }
        }
    }

    /**
     * Builds a one-item menu whose tag routes the click back through onPopupMenuItemClicked.
     */
    fun showRemoveAllProductsPopupMenu(coordinates: PopupMenuCoordinates?) {
        val items = listOf(
            PopupMenuNavigationItem(
                text = R.string.basket_remove_all_products.resource(),
                textColor = XDResources.Color.Danger700,
                icon = XDResources.Icon.Bin24,
                iconColor = XDResources.Color.Danger700,
                tag = PopupMenuNavigationItemTag.RemoveAllProducts
            )
        )

        // The menu is shown through state.command, like other UiCommands.
        dispatch(
            Command.SendCommand(
                UiCommand.ShowPopupMenu(
                    items,
                    coordinates
                )
            )
        )
    }

    /**
     * Navigates directly, outside the store, so no state flag changes.
     */
    fun navigateToOrder(orderId: String) {
        emitCommand(NavigationCommand.Action(CheckoutFragmentDirections.actionCheckoutToOrder(orderId)))
    }

    fun dispatchClearItemKeyToScrollTo() {
        dispatch(Command.ClearItemKeyToScrollTo)
    }

    /**
     * Forwards the command from the screen to the shared navigation stream.
     */
    fun handleNavigationCommand(navigationCommand: NavigationCommand) {
        emitCommand(navigationCommand)
    }

    /**
     * The tag is cast to PopupMenuNavigationItemTag, so an item with another tag type throws
     * ClassCastException. Only RemoveAllProducts asks for the confirmation dialog.
     */
    fun onPopupMenuItemClicked(item: PopupMenuNavigationItem) {
        if (item.tag as PopupMenuNavigationItemTag == PopupMenuNavigationItemTag.RemoveAllProducts) {
            dispatch(Command.SendCommand(UiCommand.ShowDeleteAllProductsDialogAndDismissPopup))
        }
    }

    /**
     * With clearBasket, Init reads the basket again before the Home tab opens; without it, nothing
     * happens.
     */
    fun handleHomeNavigation(clearBasket: Boolean) {
        if (clearBasket) {
            dispatch(Command.Init)
            emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Home))
        }
    }

    fun dispatchClearShipmentItemToChange() {
        dispatch(Command.ClearShipmentItemToChange)
    }

    /**
     * The signed-in snackbar needs both flags. The account-connected event is sent on its own,
     * from a launched coroutine.
     */
    fun onLoginResultAvailable(loginResult: LoginResult) {
        if (loginResult.loggedIn && loginResult.showLoggedInMessage) {
            showSignedInMessage()
        }
        if (loginResult.accountConnected) {
            viewModelScope.launch {
                globalMessageDispatcher.sendEvent(UiEvent.ShowAccountConnectedDialog)
            }
        }
    }

    /**
     * Snackbar shown after a single product is removed, through the store.
     */
    fun showProductRemovedMessage() {
        dispatch(Command.ShowUIMessage(R.string.product_removed_from_basket.snackbarFromResource()))
    }

    /**
     * Cancels the countdown job; the other coroutines stop with viewModelScope.
     */
    override fun onCleared() {
        cancelBoxPromotionTimer()
        super.onCleared()
    }

    // The box promotion ends when the first rolled box item in the basket expires.
    private val Basket.boxPromotionEndDate: Instant?
        get() = boxRolledItems?.minOfOrNull { it.expireDate }
}
