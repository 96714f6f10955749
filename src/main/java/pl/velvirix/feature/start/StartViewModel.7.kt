/*
 * Start-screen view model that turns list clicks into navigation commands and decides how to
 * resume the payment of the last order. onInit runs setup once, and onResume re-reads a stored
 * string, refreshes, and then either tracks the home screen view or switches to the onboarding
 * state. The state flows are shared between handlers: ordersState supplies the order that
 * onLastOrderStatusButtonClick inspects, newsState is the loading flag for that handler, and
 * historyState remembers the last stored string so a change can be detected.
 */
package pl.velvirix.feature.start

import androidx.lifecycle.viewModelScope
import app.daytime.DaytimeChecker
import app.display.DurationFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.preferences.StringStore
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_composables.start.LastOrderItem
import pl.velvirix.lib_composables.start.MoviesItem
import pl.velvirix.lib_composables.start.NewsItem
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_navigation.navigateTo
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.NewsCommentsRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.TransactionProvider
import pl.velvirix.lib_service.model.TransactionStatus
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.login.LoginResult
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.showSnackbarFromThrowable
import screenview.AnalyticsScreen

/**
 * Besides repositories and interactors, the constructor takes two plain function values and
 * featureFlag, one of the three switches onResume checks before it shows onboarding.
 */
class StartViewModel(
    private val analytics: AnalyticsEvents,
    private val contentRepository: ContentRepository,
    private val bannerRepository: NewsCommentsRepository,
    private val categoryRepository: TimeRepository,
    private val basketRepository: OrdersRepository,
    private val dialogs: AccountService,
    private val dispatcherProvider: Clock,
    private val bannerWidthPxCalculator: (Int) -> Int,
    private val errorHandler: ErrorHandler,
    private val daytimeChecker: DaytimeChecker,
    private val appConfig: ProducerNameFormatter,
    private val sessionManager: ScreenTracker,
    private val dealFormatter: DurationFormatter,
    private val dotpayDescriptionProvider :(String) -> Unit,
    private val maxItems: Int,
    private val boxRepository: BoxRepository,
    private val preferences: StringStore,
    private val featureFlag: Boolean,
    private val carouselProductsInteractor: CarouselProductsInteractor,
    private val groupsInteractor: GroupsInteractor
) : NavigationViewModel() {

    private val dataFlag = MutableStateFlow<StartUIState?>(null)
    private val compareState = MutableStateFlow<StartUIState?>(null)
    /**
     * Starts as null, so on the first onResume a non-null stored string counts as a change and
     * resets the chosen-for-you products, while a null stored string does not.
     */
    private val historyState = MutableStateFlow<String?>(null)
    /**
     * Read once with firstAsResult by the status button handler; a null order reaches the snackbar
     * branch only if the first "nothing to do" branch did not match.
     */
    private val ordersState = MutableStateFlow<Order?>(null)
    /**
     * Passed to launchWithLoading as the flag for the payment handler.
     */
    private val newsState = MutableStateFlow(false)
    private val categoriesState = MutableStateFlow<StartUIState?>(null)
    private val emptyFlag = MutableStateFlow<StartUIState?>(null)

    /**
     * One of the three conditions that must all hold in onResume for the onboarding path.
     */
    private val isMenuOpen: Boolean

    private val items: List<StartUIState.OnboardingPageData>

    /**
     * On success the delta from the repository replaces the value in lastOrderFlow; on failure the
     * error goes to errorHandler only and the flow keeps its old value.
     */
    private fun loadServerTimeDelta() {
        viewModelScope.launch {
            categoryRepository.getServerTimeDelta().fold({ delta ->
                lastOrderFlow.update { delta }
            }, {
                errorHandler.handleError(it)
            }).exhaustive
        }
    }

    fun onProfileClick() {
        emitCommand(NavigationCommand.OpenInTab(TabBarNavHost.Profile, NavigationRoute.OrderList))
    }

    fun onProfileItemClick(item: LastOrderItem) {
        // The two nulls leave the optional OrderDetails arguments unset.
        emitCommand(NavigationCommand.OpenInTab(TabBarNavHost.Profile, NavigationRoute.OrderDetails(item.orderId, null, null)))
    }

    /**
     * Reads the current order once, derives the payment flags from its basket and transaction, and
     * then picks one follow-up action in a when block.
     */
    fun onLastOrderStatusButtonClick(item: LastOrderItem) {
        viewModelScope.launchWithLoading(newsState) {
            ordersState.firstAsResult().fold({ order ->

                val selectedPaymentMethodId = order?.basket?.selectedPaymentMethod?.identifier
                val shouldCaptureGooglePay = googlePayUtil.isGooglePay(selectedPaymentMethodId)

                val paymentTransaction = order?.paymentTransaction
                val paymentStatus = paymentTransaction?.statusAlias
                val paymentProvider = paymentTransaction?.providerAlias
                val payByLinkUrl = paymentTransaction?.payByLinkUrlAlias

                // True only for a pending non-DotPay transaction that can still be continued by
                // link, Blik or Google Pay; for example, Pending with a card method and an empty
                // link gives false.
                val isPaymentPending = paymentStatus == TransactionStatus.Pending
                        && paymentProvider != TransactionProvider.DotPay
                        && ( ( !payByLinkUrl.isNullOrEmpty()) || selectedPaymentMethodId == PaymentMethodType.Blik || shouldCaptureGooglePay )

                // True when there is no provider, when the provider is DotPay, or when the status
                // is Paid or Pending.
                val paymentNotMade = paymentProvider == null
                        || paymentProvider == TransactionProvider.DotPay
                        || paymentStatus == TransactionStatus.Paid
                        || paymentStatus == TransactionStatus.Pending

                // Branches are tried top to bottom and the first match wins; Pending, non-DotPay
                // and Blik skips the first branch because isPaymentPending is true, and then
                // reaches showBlikPaymentPending.
                when {
                    // With Paid status and an item not marked PAYMENT_FAILED, this branch matches
                    // and nothing happens.
                    item.statusValue != OrderData.OrderStatus.PAYMENT_FAILED && !isPaymentPending && paymentNotMade -> {
                        // no failed or open payment to act on
                    }

                    // The !! in the later branches depends on this branch catching a null order
                    // first.
                    order == null -> {
                        errorState.update { showSnackbarFromThrowable(IllegalStateException("Order not loaded"), retry = { onLastOrderStatusButtonClick(item) }) }
                    }

                    paymentStatus == TransactionStatus.Pending && paymentProvider != TransactionProvider.DotPay && selectedPaymentMethodId == PaymentMethodType.Blik -> {
                        showBlikPaymentPending(order!!)
                    }

                    // Blik that is not pending, for example after a failure, starts a fresh Blik
                    // payment.
                    paymentProvider != TransactionProvider.DotPay && selectedPaymentMethodId == PaymentMethodType.Blik -> {
                        showBlikPayment(order!!)
                    }

                    paymentStatus == TransactionStatus.Pending && paymentProvider != TransactionProvider.DotPay && shouldCaptureGooglePay -> {
                        dispatchAction(googlePayPaymentRequest, Unit)
                    }

                    // Google Pay with any status other than Paid or Pending sends the same request
                    // as the pending case above.
                    paymentStatus != TransactionStatus.Paid
                            && paymentProvider != TransactionProvider.DotPay
                            && shouldCaptureGooglePay -> dispatchAction(googlePayPaymentRequest, Unit)

                    // isNullOrEmpty lets payByLinkUrl be passed as non-null here.
                    paymentStatus != TransactionStatus.Paid && paymentProvider != TransactionProvider.DotPay && !payByLinkUrl.isNullOrEmpty() -> {
                        openPaymentLink(payByLinkUrl, order!!.id)
                    }

                    // Any non-DotPay case not routed above, including a null provider, ends here,
                    // and the message carries every input value.
                    paymentProvider != TransactionProvider.DotPay -> {
                        throw IllegalStateException("Unhandled payment: orderStatus=${item.statusValue}, selectedPaymentMethodId=$selectedPaymentMethodId, paymentStatus=$paymentStatus, paymentProvider=$paymentProvider, payByLinkUrl=$payByLinkUrl")
                    }

                    else -> {
                        // Only a DotPay provider gets this far, because the branch above takes
                        // every other provider.
                        retryTPayGooglePayPayment(order!!)
                    }
                }
            }, { error ->
                errorHandler.handleError(error)
                // If reading the order fails, the error is logged and a snackbar offers a retry
                // that runs the same click again.
                errorState.update { showSnackbarFromThrowable(error, retry = { onLastOrderStatusButtonClick(item) }) }
            }).exhaustive
        }
    }

    fun onLoginResult(result: LoginResult) {
        viewModelScope.launch {
            handleLoginResult(result)
        }
    }

    fun onMovieClick(movie: MoviesItem.Movie) {
        emitCommand(NavigationCommand.OpenYouTubeVideo(movie.identifier, EventLocation.StartMovieCarousel))
    }

    fun onNewsClick(news: NewsItem.News, newsType: NewsType) {
        emitCommand(navigateTo(NavigationRoute.NewsDetails(news.photo, newsType)))
    }

    fun onNotificationsClick() {
        emitCommand(navigateTo(NavigationRoute.Login(RedirectTo.Notifications, LoginTrigger.None)))
    }

    /**
     * Retry only repeats screen-view tracking; it does not request a refresh.
     */
    fun onRetry() {
        trackHomeScreenView()
    }

    fun onOnboardingClick() {
        emitCommand(navigateTo(NavigationRoute.Login(RedirectTo.Home, LoginTrigger.Onboarding)))
    }

    fun onProductClick(productItem: ProductsItem.Product, productsType: ProductsItem.ProductsType) {
        // Tracking runs before the productId check, so a product without an id is still tracked
        // but does not navigate.
        val eventLocation = productsType.toEventLocation()
        carouselProductsInteractor.trackProductClick(productItem, productsType, eventLocation)
        productItem.productId?.let {
            emitCommand(navigateTo(NavigationRoute.ProductDetails(ProductViewType.Product(it), eventLocation)))
        }
    }

    /**
     * Runs the setup steps in a fixed sequence; onResume repeats only the refresh step.
     */
    fun onInit() {
        resetState()
        initObservers()
        onRefreshRequested()
        initCollectors()
    }

    fun onResume() {
        sessionManager.onResume()

        val storedValue = preferences.getValue()
        // The chosen-for-you selection is reset only when the stored string differs from the one
        // seen on the previous resume.
        if (storedValue != historyState.value) {
            historyState.value = storedValue
            carouselProductsInteractor.resetChosenForYou()
        }

        onRefreshRequested()

        // Onboarding is shown only when featureFlag and isMenuOpen are true and the prompt is
        // marked dismissed; if any of them is false, for example featureFlag false, the screen
        // view is tracked instead.
        if (!featureFlag || !isMenuOpen || !contentRepository.isContentPromptDismissed) {
            trackHomeScreenView()
        } else {
            viewModelScope.launch {
                // Takes the first auth value only, logs the welcome screen under the StartFragment
                // class name, and sends failures to errorHandler.
                dialogs.observeAuthState().firstAsResult().fold({ isLoggedIn ->
                    analytics.logError(AnalyticsScreen(
                        AnalyticsScreenName.WelcomeScreen.value,
                        StartFragment::class.java.simpleName
                    ))
                    onboardingState.update { StartUIState.OnboardingState.Onboarding(isLoggedIn = isLoggedIn) }
                    // Clearing the flag after showing onboarding makes the next onResume take the
                    // tracking branch.
                    contentRepository.isContentPromptDismissed = false
                },{
                    errorHandler.handleError(it)
                }).exhaustive
            }
        }
    }

    companion object

}
