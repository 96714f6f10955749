/*
 * Loads the start screen's banners and guide headers, and retries a payment for an order. Each
 * loader keeps a Job so that a call made while a load is running starts nothing new. Each loader
 * also keeps a loaded flag that blocks any later attempt once one has finished. Results go into
 * state flows such as productsState and accountState. Failures are passed to errorHandler and
 * shown through errorState as a snackbar. A payment retry runs under loadingCounter and either
 * emits paymentCompletedEvent or sends a navigation command, and its snackbars rerun the retry.
 */
package pl.velvirix.feature.start

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_composables.start.BannersItem
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.NewsCommentsRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_service.model.Banner
import pl.velvirix.lib_service.model.BannerType
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import app.display.DurationFormatter
import app.display.PriceFormatter

class StartViewModel : NavigationViewModel() {

    private val analytics: AnalyticsEvents
    private val contentRepository: ContentRepository
    private val bannerRepository: NewsCommentsRepository
    private val categoryRepository: TimeRepository
    private val basketRepository: OrdersRepository
    private val dialogs: AccountService
    private val dispatcherProvider: Clock

    private val priceFormatter: PriceFormatter
    private val dotpayDescriptionProvider : (Order) -> String?

    private val errorHandler: ErrorHandler
    private val appConfig: ProducerNameFormatter
    private val sessionManager: ScreenTracker
    private val dealFormatter: DurationFormatter

    private val pageSize: Int
    private val maxItems: Int

    private val boxRepository: BoxRepository

    private val groupsInteractor: GroupsInteractor

    /**
     * Holds the running banners load, which loadBanners checks before it launches another one.
     */
    private var bannersJob: Job? = null
    /**
     * Holds the running guides load, which loadGuides checks before it launches another one.
     */
    private var countdownDisposable: Job? = null

    private val cartState: MutableStateFlow<UIMessage>
    private val bannersState: MutableStateFlow<List<Banner>?>
    /**
     * Becomes true after the first banners attempt finishes, even a failed one, so later calls to
     * loadBanners do nothing.
     */
    private val bannersLoaded: MutableStateFlow<Boolean>
    private val deliveryState: MutableStateFlow<List<*>?>
    /**
     * Becomes true after the first guides attempt finishes, whether it succeeded or failed, which
     * stops any further guide loads.
     */
    private val guidesLoaded: MutableStateFlow<Boolean>

    companion object

    /**
     * Runs under loadingCounter for the whole payment, and every error snackbar it sets offers an
     * action that calls this method again with the same order.
     */
    private fun handleTPayGooglePayRetryPayment(order: Order) {
        viewModelScope.launchWithLoading(loadingCounter) {
            // The lambda passes each payment request that handleTPayGooglePayPayment produces on
            // to launchGooglePay.
            when (val paymentResult = googlePayDialog.handleTPayGooglePayPayment(order) { request -> launchGooglePay(request) }) {
                is ResponseResult.Success -> try {
                    val urlAlias = paymentResult.value?.payByLinkUrlAlias
                    // A null or empty alias counts as a finished payment. Any other alias opens
                    // the order details for this order.
                    if (urlAlias.isNullOrEmpty())
                        emitEvent(paymentCompletedEvent, Unit)
                    else
                        navigateToOrderDetails(urlAlias, order.id)
                } catch (e: Exception) {
                    errorHandler.handleError(e)
                    errorState.update { e.snackbarFromThrowable(
                        action = { handleTPayGooglePayRetryPayment(order) }
                    ) }
                }
                is ResponseResult.Failure -> try {
                    errorHandler.handleError(paymentResult.exception)
                    errorState.update { paymentResult.exception.snackbarFromThrowable(
                        action = { handleTPayGooglePayRetryPayment(order) }
                    ) }
                } catch (e: Exception) {
                    errorHandler.handleError(e)
                    errorState.update { e.snackbarFromThrowable(
                        action = { handleTPayGooglePayRetryPayment(order) }
                    ) }
                }
            }.exhaustive
        }
    }

    private fun navigateToOrderDetails(urlAlias: String?, orderId: String?) {
        // Null arguments are sent as empty strings, so the command always gets non-null values.
        emitCommand(NavigationCommand.OpenTPayTabWrapper(urlAlias.orEmpty(), TPayRequestTarget.OrderDetails, orderId.orEmpty()))
    }

    private fun loadBanners() {
        // Both checks must pass: nothing loaded yet, and no load still running.
        if (!bannersLoaded.value) {
            if (bannersJob?.isActive != true) {
                bannersJob = viewModelScope.launch {
                    when (val response =
                        contentRepository.getBannersByType(BannerType.MobileMainPageV2)) {
                        is ResponseResult.Success -> try {
                            // Only banners with a valid photo are kept, and the index counts kept
                            // banners only. For items A (valid), B (null), C (valid), this gives A
                            // with index 0 and C with index 1. If nothing is kept, or items is
                            // null, the state becomes null.
                            productsState.update { response.value.items?.filter { it.photoValue.valid != null }?.mapIndexed { index, banner ->
                                BannersItem.Banner2(photo = banner.photoValue.valid!!, url = banner.urlValue, bannerType = banner.bannerTypeValue.typeName, id = banner.idValue, title = banner.titleValue, index = index)
                            }?.takeIf { it.isNotEmpty() } }
                        } catch (e: Exception) {
                            errorState.update { e.snackbarFromThrowable() }
                            errorHandler.handleError(e)
                        }
                        is ResponseResult.Failure -> try {
                            errorState.update { response.exception.snackbarFromThrowable() }
                            errorHandler.handleError(response.exception)
                        } catch (e: Exception) {
                            errorState.update { e.snackbarFromThrowable() }
                            errorHandler.handleError(e)
                        }
                    }.exhaustive
                    // Runs after either branch, so a failed load is not retried.
                    bannersLoaded.update { true }
                }
            }
        }
    }

    private fun loadGuides() {
        if (!guidesLoaded.value) {
            if (countdownDisposable?.isActive != true) {
                countdownDisposable = viewModelScope.launch {
                    // Asks for the first page, up to five news items, in the "Guide" category.
                    when (val result = bannerRepository.getNewsList(category = listOf("Guide"), limit = 5, page = 1)) {
                        is ResponseResult.Success -> try {
                            // A null items list is treated as empty, and an empty mapped list is
                            // stored as null.
                            accountState.update {  mapNewsHeaders(result.value.items.orEmpty()).takeIf { it.isNotEmpty() } }
                        } catch (e: Exception) {
                            errorState.update { e.snackbarFromThrowable() }
                            errorHandler.handleError(e)
                        }
                        is ResponseResult.Failure -> try {
                            errorState.update { result.exception.snackbarFromThrowable() }
                            errorHandler.handleError(result.exception)
                        } catch (e: Exception) {
                            errorState.update { e.snackbarFromThrowable() }
                            errorHandler.handleError(e)
                        }
                    }.exhaustive
                    // Runs after success or failure, so guides are requested at most once per view
                    // model.
                    guidesLoaded.update { true }
                }
            }
        }
    }
}
