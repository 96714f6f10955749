/*
 * Defines a view model, derived from NavigationViewModel, that receives its collaborators
 * (repositories, formatters, interactors, Google Pay helpers and a few plain settings) through the
 * constructor and keeps each one as a private property. It also creates its own screen state: a
 * set of StateHolder and EventHolder instances, one ValueStream and one MessageFlow, all built
 * once for each view model instance. The coroutine Job slots start empty and the started flag
 * starts false. The list and switch fields are fixed when the object is built.
 */
package pl.velvirix.feature.start

import app.daytime.DaytimeChecker
import app.display.DurationFormatter
import app.display.PriceFormatter
import dotpay.DotpayDescriptionProvider
import kotlinx.coroutines.Job
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.preferences.StringStore
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.NewsCommentsRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.google_pay.GooglePayHandler
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil
import pl.velvirix.lib_ui_common.util.ColorResolver
import state.EventHolder
import state.MessageFlow
import state.StateHolder
import state.ValueStream
import java.time.format.DateTimeFormatter

/**
 * Callers can pass dependencies by position or by name. dotpayDescriptionProvider and
 * orderDescriptionProvider have the same type, DotpayDescriptionProvider, so a positional call
 * that swaps them still compiles; named arguments avoid that mix-up.
 */
class StartViewModel(
  private val analytics: AnalyticsEvents,
  private val contentRepository: ContentRepository,
  private val bannerRepository: NewsCommentsRepository,
  private val categoryRepository: TimeRepository,
  private val hotShotRepository: HotShotRepository,
  private val basketRepository: OrdersRepository,
  private val dialogs: AccountService,
  private val deviceRegistrationRepository: DeviceRegistrationRepository,
  private val globalParametersRepository: GlobalParametersRepository,
  private val dispatcherProvider: Clock,
  private val priceFormatter: PriceFormatter,
  private val countdownTimer: CountdownController,
  private val dotpayDescriptionProvider: DotpayDescriptionProvider,
  private val errorHandler: ErrorHandler,
  private val daytimeChecker: DaytimeChecker,
  private val dateFormatter: DateTimeFormatter,
  private val producerNameFormatter: ProducerNameFormatter,
  private val sessionManager: ScreenTracker,
  private val dealFormatter: DurationFormatter,
  private val orderDescriptionProvider: DotpayDescriptionProvider,
  private val carouselSkeletonCount: Int,
  private val guideSkeletonCount: Int,
  private val colorResolver: ColorResolver,
  private val boxRepository: BoxRepository,
  private val preferences: StringStore,
  private val uiEventBus: UiEventBus,
  private val featureFlag: Boolean,
  private val googlePayUtil: GooglePayUtil,
  private val googlePayHandler: GooglePayHandler,
  private val screenName: String,
  private val carouselProductsInteractor: CarouselProductsInteractor,
  private val groupsInteractor: GroupsInteractor
) : NavigationViewModel() {

  companion object {
    /**
     * Because it is a const val, its value is inlined into any code that reads it, so other
     * modules see a new value only after they are recompiled.
     */
    const val MAX_VISIBLE_ITEMS = 5
  }

  // Each holder below is its own new instance, so updating one never affects another, and every
  // StartViewModel gets a fresh set.
  private val carouselState = StateHolder()
  private val hotShotDoneState = StateHolder()
  private val navigationAction = EventHolder()
  private val lastOrderState = StateHolder()
  private val hamburgerMenuUIState = StateHolder()
  private val guideState = StateHolder()
  private val bannersState = StateHolder()
  private val hotShotState = StateHolder()
  private val groupsState = StateHolder()
  private val newsState = StateHolder()
  private val boxesState = StateHolder()
  private val ordersCountState = StateHolder()
  private val paymentState = StateHolder()
  private val googlePayState = StateHolder()
  private val countdownState = StateHolder()
  private val loginState = StateHolder()
  private val userNameState = StateHolder()
  private val notificationState = StateHolder()
  private val deliveryInfoState = StateHolder()
  private val loadingState = StateHolder()
  private val errorState = StateHolder()
  // Both are val fields set to false, so they stay false for the whole life of the instance.
  private val showGuide = false
  private val showBoxes = false
  private val refreshState = StateHolder()
  private val emptyState = StateHolder()
  private val promotionsState = StateHolder()
  private val recommendationsState = StateHolder()

  // This is the only mutable Boolean in the class, and it is false on every new instance.
  private var hasStarted = false

  private val refreshEvent = EventHolder()
  private val messageEvent = EventHolder()
  private val contentStream = ValueStream()
  private val skeletonState = StateHolder()
  private val scrollEvent = EventHolder()
  // This is a val bound to emptyList(), so the reference always points to the same empty read-only
  // list.
  private val carouselItems: List<CarouselUIMapper.ProductViewData> = emptyList()
  private val messages = MessageFlow()

  // Holding a Job lets its coroutine be cancelled or checked later; null means no job is stored
  // yet.
  private var carouselJob: Job? = null
  private var hotShotJob: Job? = null
  private var lastOrderJob: Job? = null
  private var guideJob: Job? = null
  private var bannersJob: Job? = null
  private var countdownJob: Job? = null
  private var refreshJob: Job? = null

  // Like carouselItems, this is fixed to an empty read-only list.
  private val groupIds: List<String> = emptyList()
}
