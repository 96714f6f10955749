/*
 * Backs the start screen. Nullable coroutine jobs hold its background work, and cancelJobs stops
 * all of them at once. Smaller helpers send the home-screen analytics event, map product types and
 * news headers into UI values, register the device, load the box-activated parameter once, and
 * emit navigation commands for Dotpay and Blik payments. All helpers read lateinit dependencies
 * and MutableStateFlow fields, so these must be assigned before any helper runs. The one-time
 * parameter load also depends on errorFlag and contentDisposable together.
 */
package pl.velvirix.feature.start

import analytics.AnalyticsScreen
import androidx.lifecycle.viewModelScope
import config.ConfigProvider
import app.daytime.DaytimeChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_composables.ProductsItem.ProductsType
import pl.velvirix.lib_composables.start.NewsSection
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_service.model.Account
import pl.velvirix.lib_service.model.NewsHeader
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentProvider
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.lib_ui_common.google_pay.GooglePayHandler
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil

@Suppress("TooManyFunctions", "LongParameterList")
class StartViewModel : NavigationViewModel() {

    companion object

    // ===== Cancellation =====

    private fun cancelJobs() {
        // Each job is cancelled and then its reference is dropped, so the null-or-inactive guard
        // in getIsBoxActivatedGlobalParameter can start a new load afterwards.
        bannersJob?.cancel()
        bannersJob = null
        boxWidgetJob?.cancel()
        boxWidgetJob = null
        contentDisposable?.cancel()
        contentDisposable = null
        globalParamsDisposable?.cancel()
        globalParamsDisposable = null
        cartDisposable?.cancel()
        cartDisposable = null
        countdownDisposable?.cancel()
        countdownDisposable = null
        accountJob?.cancel()
        accountJob = null
    }

    // ===== Tracking =====

    private fun trackHomeScreenView() {
        // The header switches to the Main screen state before the screen-view event is sent.
        headerState.update { StartUIState.ScreenState.Main }
        analytics.sendScreenViewEvent(
            AnalyticsScreen(
                name = AnalyticsScreenName.HomeScreen.value,
                className = StartFragment::class.java.simpleName,
            )
        )
    }

    /**
     * As an expression, this when must cover every ProductsType value, so adding a product type
     * without a branch here fails to compile.
     */
    private fun ProductsType.extractEventLocation(): EventLocation = when (this) {
        ProductsType.RECOMMENDED -> EventLocation.RecommendedInHome
        ProductsType.CHOSEN_FOR_YOU -> EventLocation.ChosenForYouInHome
        ProductsType.WEEK_PROMOTIONS -> EventLocation.WeekPromotionsInHome
        ProductsType.LAST_WATCHED -> EventLocation.LastWatchedInHome
        ProductsType.BESTSELLERS -> EventLocation.BestsellersInHome
    }

    /**
     * Keeps order and count one-to-one. A header without a photo gives a null image url rather
     * than being dropped.
     */
    private fun List<NewsHeader>.mapNewsHeaders(): List<NewsSection.NewsItem> = map { header ->
        NewsSection.NewsItem(header.id, header.photo?.url, header.title, header.date)
    }

    // ===== Data flow =====

    private fun updateDeviceRegistration() {
        // Runs in viewModelScope, so the registration is cancelled when the view model is cleared.
        // Success is ignored and a failure goes to errorHandler.
        viewModelScope.launch {
            deviceRegistrationRepository.registerDevice()
                .fold(
                    ifSuccess = {},
                    ifFailure = { errorHandler.handle(it) }
                ).exhaustive
        }
    }

    /**
     * The parameter's string value becomes a Boolean, so "true" in any letter case gives true and
     * "1" gives false. A failed fetch is recovered into false, so block still runs.
     */
    private suspend fun getIsBoxActivated(block: (Boolean) -> Unit) {
        globalParametersRepository.getParameter(GlobalParametersRepository.Parameter.IsBoxActivated)
            .map { it.value.toBoolean() }
            .recover { false.toSuccess() }
            .fold(
                ifSuccess = { block(it) },
                ifFailure = { errorHandler.handle(it) }
            ).exhaustive
    }

    // Loads the parameter only once; errorFlag marks it as loaded.
    private fun getIsBoxActivatedGlobalParameter() {
        // errorFlag turns true only after the load finishes, so later calls do nothing. If the job
        // is cancelled first, the flag stays false and the next call tries again.
        if (!errorFlag.value) {
            val job = contentDisposable
            // Skips launching while an earlier load is still active, so concurrent calls cannot
            // start duplicate fetches.
            if (job == null || !job.isActive) {
                contentDisposable = viewModelScope.launch {
                    // The result goes into errorState2, which is typed Any? but only receives a
                    // Boolean here.
                    getIsBoxActivated { isBoxActivated -> errorState2.value = isBoxActivated }
                    errorFlag.update { true }
                }
            }
        }
    }

    // ===== Dotpay =====

    private fun openDotpayPayment(order: Order?) {
        // Requires a non-null order and an account already held in accountState.
        // dotpayDescriptionProvider supplies the payment description text.
        val options = DotpayPaymentProvider.createDefaultPaymentOptions(order!!, accountState.value!!, dotpayDescriptionProvider)
        emitCommand(NavigationRoute.DotpayPayment(options, DotpayRequestTarget.OrderDetails).toDestinationArgs())
    }

    // ===== Blik navigation =====

    private fun showBlikPaymentPending(order: Order) {
        // Both Blik helpers emit the same BlikPayment route with the order id. They differ only in
        // the dialog route, pending here and the payment entry in showBlikPayment.
        emitCommand(NavigationRoute.BlikPayment(order.id, BlikPaymentDialogRoute.BlikPaymentPending).toDestinationArgs())
    }

    private fun showBlikPayment(order: Order) {
        emitCommand(NavigationRoute.BlikPayment(order.id, BlikPaymentDialogRoute.BlikPayment).toDestinationArgs())
    }

    // region Fields
    private var bannersJob: Job? = null
    private var boxWidgetJob: Job? = null
    /**
     * Guards the one-time box-parameter load and is cancelled with the other jobs in cancelJobs.
     */
    private var contentDisposable: Job? = null
    private var globalParamsDisposable: Job? = null
    private var cartDisposable: Job? = null
    private var countdownDisposable: Job? = null
    private var accountJob: Job? = null

    // endregion

    // region Dependencies
    private lateinit var analytics: AnalyticsEvents
    private lateinit var contentRepository: ContentRepository
    private lateinit var basketRepository: OrdersRepository
    private lateinit var accountService: AccountService
    private lateinit var deviceRegistrationRepository: DeviceRegistrationRepository
    private lateinit var globalParametersRepository: GlobalParametersRepository
    private lateinit var clock: Clock
    private lateinit var dotpayDescriptionProvider: (Int) -> String
    private lateinit var errorHandler: ErrorHandler
    private lateinit var configProvider: ConfigProvider
    private lateinit var daytimeChecker: DaytimeChecker
    private lateinit var boxRepository: BoxRepository
    private lateinit var uiEventBus: UiEventBus
    private lateinit var googlePayUtil: GooglePayUtil
    private lateinit var googlePayHandler: GooglePayHandler
    private lateinit var groupsInteractor: GroupsInteractor
    // endregion

    // region State flows
    private lateinit var headerState: MutableStateFlow<StartUIState.ScreenState>
    /**
     * Must hold an account before openDotpayPayment is called.
     */
    private lateinit var accountState: MutableStateFlow<Account?>
    /**
     * Means the box parameter has been loaded and should not be fetched again, despite its name.
     */
    private lateinit var errorFlag: MutableStateFlow<Boolean>
    private lateinit var errorState2: MutableStateFlow<Any?>
    private lateinit var bannerState: cq.d<Any?>
    // endregion
}
