/*
 * Loads the start screen's content into state flows: a high-visibility banner, a hot shot, up to
 * five movies and up to five news entries, and formats a month-and-year range label. Each loader
 * launches a coroutine in viewModelScope and folds a result into success and failure branches.
 * Failures go to errorHandler, and most also show a snackbar through errorState. The hot-shot,
 * movie and news loaders won't start while their gating flag is true or their previous job is
 * still active. After the fold they set a loaded flag on both outcomes.
 */
package pl.velvirix.feature.start

import androidx.lifecycle.viewModelScope
import app.daytime.DaytimeChecker
import app.display.DurationFormatter
import app.display.PriceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.start.composable.HighVisibilitySectionBannerData
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_composables.start.MoviesItem
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.snackbarFromThrowableWithDefaults
import timber.log.Timber

class StartViewModel(
    private val contentRepository: ContentRepository,
    private val hotShotRepository: HotShotRepository,
    private val basketRepository: OrdersRepository,
    private val dialogs: AccountService,
    private val bannerRepository2: DeviceRegistrationRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val dispatcherProvider: Clock,
    private val priceFormatter: PriceFormatter,
    private val countdownTimer: CountdownController,
    private val errorHandler: ErrorHandler,
    private val analytics2: DaytimeChecker,
    private val dateTimeFormatter: DateTimeFormatter,
    private val appConfig: ProducerNameFormatter,
    private val sessionManager: ScreenTracker,
    private val priceCategoryFormatter: DurationFormatter,
    private val bannerWidthPxCalculator: BannerWidthPxCalculator,
    private val groupsInteractor: GroupsInteractor,
): NavigationViewModel() {

    /**
     * Gating flags start false; when true they stop loadHotShot, loadMovies and loadNews
     * respectively from launching at all.
     */
    private val deliveryState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val emptyFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val dataFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The last job launched by loadHotShot, loadMovies and loadNews respectively, kept so that a
     * call made while that job is still running is dropped rather than starting a second request.
     */
    private var boxWidgetJob: Job? = null
    private var globalParamsDisposable: Job? = null
    private var cartDisposable: Job? = null
    private val hotShotDoneState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Unlike the other loaders, this has no job guard, so each call fires a new request and the
     * last one to finish sets the banner.
     */
    private fun loadHighVisibilityBanner() {
        viewModelScope.launch {
            contentRepository.getHighVisibilitySectionBanner().fold(
                onSuccess = { banner ->
                    _highVisibilitySectionBannerData.update {
                        // A successful but null banner maps to null, clearing the state just as a
                        // failure does. Each colour alias is resolved separately through
                        // imageMapper.findColorByName.
                        banner?.let {
                            HighVisibilitySectionBannerData(
                                backgroundColor = imageMapper.findColorByName(it.backgroundColorNameAlias),
                                title = it.titleAlias,
                                titleColor = imageMapper.findColorByName(it.titleColorNameAlias),
                                subtitle= it.subtitleAlias,
                                subtitleColor = imageMapper.findColorByName(it.subtitleColorNameAlias),
                                iconBig = it.mainIconAlias.url,
                                iconBigColor = imageMapper.findColorByName(it.mainIconColorNameAlias),
                                iconSmall = it.collapsedIconAlias.url,
                                iconSmallColor = imageMapper.findColorByName(it.collapsedIconColorNameAlias),
                                closeIconColor = imageMapper.findColorByName(it.closeIconColorNameAlias),
                                targetUrl = it.urlAlias
                            )
                        }
                    }
                },
                onFailure = {
                    errorHandler.handleError(it)
                    _highVisibilitySectionBannerData.update { null }
                }
            ).exhaustive()
        }
    }

    private fun loadHotShot(isPromo: Boolean = false) {
        // A finished or cancelled job reports isActive false, so a new request may start only once
        // the previous one is done.
        if (!deliveryState.value && (boxWidgetJob == null || boxWidgetJob?.isActive == false)) {
            boxWidgetJob = viewModelScope.launch {
                // The loaded value is discarded by mapToUnit, so only success or failure matters
                // here; success just logs.
                hotShotRepository.getHotShot(isPromo = isPromo).mapToUnit().fold(
                    onSuccess = {
                        Timber.d("HotShot updated")
                    },
                    onFailure = { throwable ->
                        if (isLoggedIn)
                            errorState.update { snackbarFromThrowableWithDefaults(throwable) }
                        errorHandler.handleError(throwable)
                    }
                ).exhaustive()
                // Runs after both branches, so this flag means the attempt finished, not that it
                // succeeded.
                hotShotLoadedState.update { true }
            }
        }
    }

    private fun loadMovies() {
        if (!emptyFlag.value && (globalParamsDisposable == null || globalParamsDisposable?.isActive == false)) {
            globalParamsDisposable = viewModelScope.launch {
                contentRepository.getMovies(null, 5, 1).fold(
                    onSuccess = { response ->
                        _movies.update { oldValue ->
                            val moviesList: List<MoviesItem.Movie2> = response.items.orEmpty().map {
                                // Each item becomes a Movie2 with its identifier, its duration
                                // passed through priceCategoryFormatter.formatDuration and its
                                // photo URL.
                                MoviesItem.Movie2(it.movieIdentifierValue, priceCategoryFormatter.formatDuration(it.durationValue), it.photoValue.url)
                            }
                            // The previous value is ignored and replaced. An empty or missing item
                            // list becomes null rather than an empty list, e.g. a response whose
                            // items is null gives orEmpty() → [] → null.
                            moviesList.takeIf { it.isNotEmpty() }
                        }
                    },
                    onFailure = { throwable ->
                        errorState.update { snackbarFromThrowableWithDefaults(throwable) }
                        errorHandler.handleError(throwable)
                    }
                ).exhaustive()
                moviesLoadedState.update { true }
            }
        }
    }

    private fun loadNews() {
        if (!dataFlag.value && (cartDisposable == null || cartDisposable?.isActive == false)) {
            cartDisposable = viewModelScope.launch {
                // Requests news for the single "MainPage" tag, first page, at most five entries.
                newsRepository.getNewsList(listOf("MainPage"), limit = 5, page = 1).fold(
                    onSuccess = { response ->
                        _news.update { oldValue ->
                            val productsList: List<Any> = response.items.orEmpty().mapNewsHeaders()
                            // As with movies, no items yields null instead of an empty list.
                            productsList.takeIf { it.isNotEmpty() }
                        }
                    },
                    onFailure = { throwable ->
                        errorState.update { snackbarFromThrowableWithDefaults(throwable) }
                        errorHandler.handleError(throwable)
                    }
                ).exhaustive()
                // The completion flag set here is groupsState, on both success and failure.
                groupsState.update { true }
            }
        }
    }

    /**
     * Builds the label from month enum names and years only, dropping the days and ignoring
     * dateTimeFormatter. For example, 2024-03-15 to 2025-01-02 gives "MARCH 2024 - JANUARY 2025",
     * with month names in upper-case English.
     */
    private fun dataViewModelScope(startDate: LocalDate, endDate: LocalDate): String {
        val yearStart: Int = startDate.year
        val yearEnd: Int = endDate.year
        val timeStart = startDate.month.name
        val timeEnd = endDate.month.name
        return "$timeStart $yearStart - $timeEnd $yearEnd"
    }

    companion object

    /**
     * Being a data class, its equals, hashCode and copy are generated from all five properties,
     * including the CoroutineScope.
     */
    data class StartComposableState(
        val resources: CustomDimens,
        val loaded: Boolean,
        val productsShowSize: Boolean,
        val configState: SessionData,
        val scope: CoroutineScope,
    )
}
