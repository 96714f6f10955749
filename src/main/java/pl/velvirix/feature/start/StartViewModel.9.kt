/*
 * Runs the start screen's view model, shown here through its hot shot click handling. The click
 * starts a coroutine that waits for the first hot shot value and logs a select-item analytics
 * event for its product. It then logs a compare-open event and dispatches navigation to the hot
 * shot product screen. Nested types hold one-shot screen actions, the product, movie and news
 * lists of the slider sections, and per-section loaded flags.
 */
package pl.velvirix.feature.start

import androidx.lifecycle.viewModelScope
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.AppConfig
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.filterSome
import app.display.PriceFormatter
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_composables.start.MoviesItem
import pl.velvirix.lib_composables.start.NewsItem
import pl.velvirix.lib_manager.SessionManager
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.NewsCommentsRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimer
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.product.ProductViewType

/**
 * Among the constructor dependencies, only the hot shot repository, the analytics events and the
 * error handler are used by the code shown.
 */
internal class StartViewModel(
    private val analytics: AnalyticsEvents,
    private val contentRepository: ContentRepository,
    private val ordersRepository: OrdersRepository,
    private val newsCommentsRepository: NewsCommentsRepository,
    private val hotShotRepository: HotShotRepository,
    private val timeRepository: TimeRepository,
    private val accountService: AccountService,
    private val deviceRegistrationRepository: DeviceRegistrationRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val priceFormatter: PriceFormatter,
    private val dotpayDescriptionProvider: jz.b,
    private val countdownTimer: CountdownTimer,
    private val transform: (Any?) -> Any?,
    private val errorHandler: ErrorHandler,
    private val athenaAnalytics: tx.a_2,
    private val dateTimeFormatter: DateTimeFormatter,
    private val appConfig: AppConfig,
    private val sessionManager: SessionManager,
    private val bannerWidthPxCalculator: jz.a_2,
    private val mapper: (Any?) -> Any?,
    private val stateFlow: cq.e_2<*>
) : NavigationViewModel() {

    sealed interface StartAction {
        /**
         * Carries the payment data request as a plain string, to be handed to the payment sheet
         * unchanged.
         */
        data class OpenGooglePayPayment(val paymentDataRequest: String) : StartAction
    }

    fun onHotShotClick() {
        // The work runs in viewModelScope, so clearing the view model cancels it before navigation
        // if the hot shot value has not arrived yet.
        viewModelScope.launch {
            // Analytics failures are reported but never block the navigation below.
            when (val result = hotShotRepository.hotShotFlow.filterSome().firstAsResult()) {
                is ResponseResult.Failure -> try {
                    // If reporting the failure itself throws, the catch below reports that second
                    // exception, so the flow still falls through to navigation.
                    errorHandler.handleError(result.throwable)
                } catch (e: Exception) {
                    errorHandler.handleError(e)
                }
                is ResponseResult.Success -> try {
                    // One location value feeds both the product mapping and the event, so the two
                    // always agree.
                    val location = EventLocation.HotShotInHome
                    analytics.logSelectItem(
                        product = result.data.product.toAnalyticsProduct(location),
                        location = location
                    )
                } catch (e: Exception) {
                    errorHandler.handleError(e)
                }
            }.exhaustive

            // This and the navigation sit outside both try blocks and run after either branch, so
            // an exception thrown here stops the navigation.
            analytics.logCompareOpen()
            // The route always opens the hot shot product view with the HotShotInHome location,
            // whether or not the lookup above succeeded.
            dispatchNavigation(
                NavigationRoute.Product(ProductViewType.HotShot(), EventLocation.HotShotInHome)
                    .toDestinationArgs()
            )
        }
    }

    companion object

    /**
     * Each of the eight slider sections has its own nullable list, so sections are held separately
     * from one another.
     */
    private data class SliderSections(
        val chosenForYouProducts: List<ProductsItem.Product>?,
        val recommendedProducts: List<ProductsItem.Product>?,
        val movies: List<MoviesItem.Movie>?,
        val weekPromotionsProducts: List<ProductsItem.Product>?,
        val news: List<NewsItem.News>?,
        val bestsellersProducts: List<ProductsItem.Product>?,
        val guides: List<NewsItem.News>?,
        val lastWatchedProducts: List<ProductsItem.Product>?,
    )

    /**
     * There are twelve flags: the eight slider sections plus banners, groups, hot shot and box,
     * one per section that loads on its own.
     */
    private data class DataLoaded(
        val banners: Boolean,
        val groups: Boolean,
        val hotShot: Boolean,
        val chosenForYouProducts: Boolean,
        val box: Boolean,
        val recommendedProducts: Boolean,
        val movies: Boolean,
        val weekPromotionsProducts: Boolean,
        val news: Boolean,
        val bestsellersProducts: Boolean,
        val guides: Boolean,
        val lastWatchedProducts: Boolean
    )
}
