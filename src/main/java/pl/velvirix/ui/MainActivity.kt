/*
 * Hosts the app's tab-based navigation in a single activity. It inflates the layout, registers
 * lifecycle observer components and starts coroutine collectors for view model events, navigation
 * commands, theme, maintenance mode and tab bar state. Launch, new and restored intents are queued
 * in intentToHandle and tagged with an extra, so onSaveInstanceState keeps them across recreation.
 * They are handled by an ordered chain of intent handlers once the tab bar first becomes visible,
 * and that same moment sets graphsAlreadySetState to true. Web URLs go through the deep link
 * handler and fall back to another app, a web screen, the dialer, mail or an external view.
 */
package pl.velvirix.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.BundleCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import featureconfig.FeatureConfig
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.snackbar.Snackbar
import ui.binding.ActivityMainBinding
import deeplink.DeepLinkMapper
import deeplink.DeepLinkParser
import deeplink.DeepLinkTracker
import deeplink.DeepLinkValidator
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.applyInsetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.ActivityInitializer
import pl.velvirix.BaseInitializer
import pl.velvirix.NavGraphDirections
import pl.velvirix.R
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventThemeOption
import pl.velvirix.lib_analytics.ScreenTracker
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.error.Invoker
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.FileTypeChecker
import pl.velvirix.lib_common.preferences.model.ThemeOption
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.UrlClassifier
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_navigation.DestinationNavigator
import pl.velvirix.lib_navigation.NavControllerProvider
import pl.velvirix.lib_navigation.NavGraphsStateOwner
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.NavigatorProvider
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.CountersRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.LinkRepository
import pl.velvirix.lib_repository.NotificationRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_repository.ThemeRepository
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.addRepeatingJob
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget
import pl.velvirix.lib_ui_common.extensions.hideAnimated
import pl.velvirix.lib_ui_common.extensions.show
import pl.velvirix.lib_ui_common.google_pay.GooglePayHandler
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.logs.LogExporter
import pl.velvirix.lib_ui_common.util.DialogUtil
import pl.velvirix.lib_ui_common.widget.ChatFabView
import pl.velvirix.manager.ChatBubbleManager
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.common.ScreenLifecycleObserver
import pl.velvirix.ui.common.widget.ToolbarContainerView
import pl.velvirix.ui.feature.chat.ChatActivity
import pl.velvirix.ui.feature.chat.widget.ChatTrashView
import pl.velvirix.ui.lifecycle_component.ActivityLayoutComponent
import pl.velvirix.ui.lifecycle_component.GlobalMessageHandlingComponent
import pl.velvirix.ui.lifecycle_component.ChatBubbleComponent
import pl.velvirix.ui.lifecycle_component.ChatComponent
import pl.velvirix.ui.lifecycle_component.NavigationEventsComponent
import pl.velvirix.ui.lifecycle_component.NavigatorComponent
import pl.velvirix.ui.lifecycle_component.ToolbarComponent
import pl.velvirix.ui.maintenance.MaintenanceMode
import pl.velvirix.ui.navigation.NavigationTabManager
import pl.velvirix.ui.navigation.hiddenparams.HiddenParamsNavigationDispatcher
import pl.velvirix.ui.navigation.intent_handler.DeepLinkDependencies
import pl.velvirix.ui.navigation.intent_handler.DeepLinkIntentHandler
import pl.velvirix.ui.navigation.intent_handler.DefaultIntentHandler
import pl.velvirix.ui.navigation.intent_handler.AccountAuthenticatorHandler
import pl.velvirix.ui.navigation.intent_handler.DeepLinkProcessor
import pl.velvirix.ui.navigation.intent_handler.NotificationIntentHandlerProvider
import pl.velvirix.ui.navigation.intent_handler.ParamsBasedPushIntentHandler
import pl.velvirix.ui.navigation.intent_handler.IntentHandler
import pl.velvirix.ui.navigation.intent_handler.ShortcutIntentHandler
import pl.velvirix.ui.splash.SplashExitAnimationListener
import pl.velvirix.ui.util.isDarkTheme
import timber.log.Timber
import update.UpdateListener

/**
 * Acts as navigator, nav controller, toolbar and loading indicator host for the components it
 * creates; navigator resolves to navigatorComponent and navController to the fragment in
 * navHostContainer.
 */
class MainActivity :
    AppCompatActivity(),
    NavigatorProvider,
    NavControllerProvider,
    ToolbarComponent.ToolbarHost,
    LoadingIndicatorHost,
    NavGraphsStateOwner {
    /**
     * Inflated on first access; onCreate sets its root as content view, and every view lookup in
     * this class goes through it.
     */
    internal val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    /**
     * Koin resolves this view model, and it is kept across configuration changes; its events and
     * commands flows are collected in setupCommandUpdates and setupNavigationCommandUpdates.
     */
    private val viewModel: MainViewModel by viewModel()
    private val analyticsEvents: AnalyticsEvents by inject()
    private val basketManager: BasketManager by inject()
    private val boxRepository: BoxRepository by inject()
    private val chatBubbleManager: ChatBubbleManager by inject()
    private val comparatorRepository: ComparatorRepository by inject()
    private val deepLinkParser: DeepLinkParser by inject()
    private val deepLinkValidator: DeepLinkValidator by inject()
    private val uiStateController: UiEventBus by inject()
    private val globalParametersRepository: GlobalParametersRepository by inject()
    private val errorReporter: ErrorHandler by inject()
    private val googlePayManager: GooglePayHandler by inject()
    private val countersRepository: CountersRepository by inject()
    private val linkRepository: LinkRepository by inject()
    private val notificationRepository: NotificationRepository by inject()
    private val productsRepository: ProductsRepository by inject()
    private val sessionManager: SessionManager by inject()
    private val shoppingLists: ShoppingListsRepository by inject()
    private val deepLinkTracker: DeepLinkTracker by inject()
    private val deepLinkMapper: DeepLinkMapper by inject()
    private val themeRepository: ThemeRepository by inject()
    private val logsIntentProvider: LogExporter by inject()
    private val appUpdateManager: UpdateListener by inject()
    private val urlClassifier: UrlClassifier by inject()
    /**
     * Resolved from the same FeatureConfig type as appStateProvider; only the deep link
     * dependencies receive it under this name.
     */
    private val featureFlags: FeatureConfig by inject()
    private val contentRepository: ContentRepository by inject()
    private val fileTypeChecker: FileTypeChecker by inject()
    private val invoker: Invoker by inject()
    private val appStateProvider: FeatureConfig by inject()
    private val screenTracker: ScreenTracker by inject()
    /**
     * Its getIntentHandler result may be null, in which case intentHandlers gets no extra entry;
     * when present it is appended after DefaultIntentHandler.
     */
    private val extraIntentHandlerProvider by lazy {
        NotificationIntentHandlerProvider(notificationRepository, analyticsEvents)
    }
    /**
     * Starts false and is set to true in subscribeForGraphsAlreadySetUpdates when the tab bar
     * first reports visible; nothing here sets it back to false.
     */
    private val graphsAlreadySetState = MutableStateFlow(false)
    /**
     * Read-only view handed out by graphsAlreadySet() so other code can wait for the tab graphs
     * without writing the state.
     */
    private val graphsAlreadySetFlow: Flow<Boolean> = graphsAlreadySetState
    /**
     * Like the other lifecycle components below, it is created lazily on first use, which happens
     * in onCreate when it is added as a lifecycle observer.
     */
    private val activityLayoutComponent by lazy {
        ActivityLayoutComponent(this, navigationTabManager, lifecycleScope)
    }
    private val chatBubbleComponent by lazy { ChatBubbleComponent(this, chatBubbleManager) }
    private val chatComponent by lazy { ChatComponent(this, navigator) }
    private val navigationEventsComponent by lazy {
        NavigationEventsComponent(this, navigator)
    }
    private val appEventsComponent by lazy {
        GlobalMessageHandlingComponent(
            this,
            navigator,
            uiStateController,
            sessionManager,
            errorReporter = errorReporter,
            contentRepository = contentRepository,
            remoteConfigManager = appStateProvider,
        )
    }
    private val navigatorComponent by lazy {
        NavigatorComponent(
            this,
            analyticsEvents,
            basketManager,
            comparatorRepository,
            productsRepository,
            uiStateController,
            fileExtensionChecker = fileTypeChecker,
            safeCaller = invoker,
        )
    }
    private val toolbarComponent by lazy {
        ToolbarComponent(this, this, scope = lifecycleScope)
    }
    private val screenLifecycleObserver by lazy { ScreenLifecycleObserver(this) }
    private val hiddenParamsDispatcher by lazy { HiddenParamsNavigationDispatcher(sessionManager) }
    /**
     * Shared by the layout component, tab bar state collectors, back handling, tab clicks and
     * saved state, so all of them see the same tab navigation state.
     */
    private val navigationTabManager by lazy {
        NavigationTabManager(
            this,
            basketManager,
            countersRepository,
            sessionManager,
            shoppingLists,
            uiStateController,
            appStateProvider,
            analyticsEvents,
        )
    }
    /**
     * Used both as one link of intentHandlers and directly by handleWebUrl; being lazy, the
     * getString calls run only after the activity can read resources.
     */
    private val deepLinkHandler by lazy {
        DeepLinkIntentHandler(
            DeepLinkProcessor(DeepLinkDependencies(
                getString(R.string.app_host),
                getString(R.string.www_app_host),
                getString(R.string.app_url_scheme),
                basketManager,
                boxRepository,
                comparatorRepository,
                deepLinkParser,
                deepLinkValidator,
                globalParametersRepository,
                getString(R.string.inspiration_base_url),
                getString(R.string.landing_page_base_url),
                productsRepository,
                sessionManager,
                deepLinkTracker,
                deepLinkMapper,
                analyticsEvents,
                urlClassifier,
                errorReporter,
                featureFlags,
                getString(R.string.t_pay_redirect_base_url),
                getString(R.string.apps_flyer_app_uri),
                appStateProvider,
            )),
        )
    }
    /**
     * Order decides the outcome: handleIntent takes the first handler whose result is not
     * Success(None), so push parameters win over deep links, shortcuts and the default handler,
     * and the optional extra handler is consulted last.
     */
    private val intentHandlers: List<IntentHandler> by lazy {
        listOf(
            ParamsBasedPushIntentHandler(hiddenParamsDispatcher, notificationRepository),
            AccountAuthenticatorHandler(),
            deepLinkHandler,
            ShortcutIntentHandler(sessionManager, appStateProvider, analyticsEvents),
            DefaultIntentHandler(),
        ) + listOfNotNull(extraIntentHandlerProvider.getIntentHandler())
    }
    /**
     * None when nothing waits to be handled; onCreate and onNewIntent put Some(intent) here and
     * handleIntent resets it.
     */
    private val intentToHandle = MutableStateFlow<Optional<Intent>>(None)
    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the AndroidX result API requires; onStart hands it to appUpdateManager and results
     * come back through onIntentResult.
     */
    private val intentResultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ::onIntentResult,
    )
    private val startupInitializer: BaseInitializer by lazy { ActivityInitializer(this) }

    /**
     * Handed out by getTPayResultLauncher; results are parsed in onPaymentResult.
     */
    private val paymentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onPaymentResult,
    )
    /**
     * The exit hint snackbar while it is shown, otherwise null; handleBackPressed uses it to
     * detect the second back press.
     */
    private var snackbar: Snackbar? = null
    /**
     * Updated by the tab bar height listener in onCreate and used as the chat bubble's bottom
     * offset.
     */
    private var tabsHeight = 0
    /**
     * Updated by the toolbar container height listener and used as the chat bubble's top offset
     * whenever the toolbar is visible.
     */
    private var toolbarHeight = 0
    /**
     * Cancelled before each tab bar visibility change so only one fade runs at a time.
     */
    private var barAnimator: ViewPropertyAnimator? = null
    /**
     * Non-null only while the loading bar hide animation runs; cleared in its end callback, in
     * setLoadingVisible(true) and in onDestroy.
     */
    private var loadingAnimator: ViewPropertyAnimator? = null
    /**
     * True while the maintenance screen is shown; keeps the tab bar and toolbar extra view gone
     * even if they are asked to appear.
     */
    private var maintenanceHidden = false
    /**
     * The collector for the shopping list tooltip; replaced on every tab bar state so only the
     * latest state is observed.
     */
    private var shoppingListTooltipJob: Job? = null

    // Shows an exit hint; a second back press while it is shown closes the app.
    private fun handleBackPressed() {
        // isShown is false once the hint has gone away, so a press after the short duration shows
        // a new hint instead of closing.
        if (snackbar?.isShown == true) {
            finish()
        } else {
            val snackbar = Snackbar.make(binding.snackbarContainer, R.string.label_close_app_message, Snackbar.LENGTH_SHORT)
            snackbar.addCallback(
                object : Snackbar.Callback() {
                    override fun onDismissed(
                        transientBottomBar: Snackbar?,
                        event: Int,
                    ) {
                        // Dropping the reference on dismissal lets the next back press start the
                        // cycle again with a fresh hint.
                        this@MainActivity.snackbar = null
                    }
                },
            )
            snackbar.show()
            this.snackbar = snackbar
        }
    }

    /**
     * Handlers are tried in intentHandlers order. A Success holding None is skipped, so the
     * first other Success or a Failure decides the result. If every handler returns None, onEmpty
     * supplies Success(None).
     */
    private suspend fun handleIntent(intent: Intent): ResponseResult<Optional<NavigationCommand>> =
        flowOf(*intentHandlers.toTypedArray())
            .map { handler -> handler.handle(intent) }
            .filter { result -> result !is ResponseResult.Success || result.value !is None }
            .onEmpty { emit(ResponseResult.Success(None)) }
            .first()
            .map { destination ->
                intentToHandle.value = None
                // Removing the marker from both the handled intent and the activity's current
                // intent stops onSaveInstanceState from storing it, so a recreated activity does
                // not handle the same intent twice.
                intent.removeExtra(INTENT_TO_HANDLE_EXTRA)
                this@MainActivity.intent.removeExtra(INTENT_TO_HANDLE_EXTRA)
                ResponseResult.Success(destination)
            }

    /**
     * Forwards results of intent senders started by the update flow, which receives
     * intentResultLauncher in onStart.
     */
    private fun onIntentResult(result: ActivityResult) {
        appUpdateManager.onActivityResult(result.resultCode, result.data)
    }

    private fun initStartup() {
        startupInitializer.initialize()
    }

    /**
     * activeNetworkInfo is null with no default network, giving false; onResume passes the result
     * to initializeAppIfNeeded.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    /**
     * Logs nothing when the intent has no extras; each value is fetched again per key for the log
     * line.
     */
    private fun Intent.logExtras() =
        extras?.keySet()?.forEach { key ->
            Timber.d("INTENT Key: " + key + " Value: " + extras!!.get(key))
        }

    /**
     * Maps each option to a night mode, Auto following the system setting; called once
     * synchronously in onCreate and then on every theme emission.
     */
    private fun applyThemeOption(option: ThemeOption) {
        AppCompatDelegate.setDefaultNightMode(
            when (option) {
                ThemeOption.Light -> AppCompatDelegate.MODE_NIGHT_NO
                ThemeOption.Dark -> AppCompatDelegate.MODE_NIGHT_YES
                ThemeOption.Auto -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            },
        )
    }

    @SuppressLint("UnsafeIntentLaunch")
    private fun setMaintenanceMode(enabled: Boolean) {
        // A restart is needed only on the change from shown to hidden: if maintenanceHidden is
        // false and enabled is false nothing happens; true hides the app; a later false restarts
        // it.
        val shouldRestart = maintenanceHidden && !enabled
        maintenanceHidden = enabled
        if (enabled) {
            // Hides every direct child of the root, the maintenance compose view included, which
            // is then made visible again below.
            binding.root.children.forEach { view ->
                view.visibility = View.GONE
            }
            with(binding.maintenanceComposeView) {
                visibility = View.VISIBLE
                setContent {
                    MaintenanceMode(
                        onPhoneClick = { phoneNumber -> navigator.handleAction(NavigationCommand.DialPhoneNumber(phoneNumber)) },
                        onEmailClick = { email -> navigator.handleAction(NavigationCommand.MailTo(email, null)) },
                    )
                }
            }
        } else if (shouldRestart) {
            // The current intent is captured before finish so the restarted activity gets the same
            // launch data and rebuilds all views that were hidden.
            val intent = intent
            finish()
            startActivity(intent)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun setupAppsFlyerDeepLinkValueUpdates() {
        addRepeatingJob(Lifecycle.State.STARTED) {
            navigationTabManager.getCombinedState()
                .map { tabBarState -> tabBarState.visible }
                .filter { isVisible -> isVisible }
                .distinctUntilChanged()
                .mapLatest { linkRepository.consumeAppsFlyerDeepLinkValue() }
                .filterNotNull()
                .flowWithLifecycle(lifecycle)
                .collect { deepLinkValue -> openUrl(deepLinkValue) }
        }
    }

    /**
     * A null bundle starts tab navigation fresh; onCreate passes null on first launch and
     * onRestoreInstanceState passes the saved bundle.
     */
    private fun restoreNavigation(bundle: Bundle?) {
        navigationTabManager.restoreState(bundle)
    }

    /**
     * Events arrive as optionals; toNullable turns None into null, which is ignored.
     */
    private fun setupCommandUpdates() {
        addRepeatingJob(Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                when (val command = event.toNullable()) {
                    is MainViewModel.UiEvent.ShowCountryBlockedDialog -> showCountryBlockedDialog()
                    is MainViewModel.UiEvent.ShowInitializationErrorDialog -> showMessageDialog(R.string.initialization_error)
                    is MainViewModel.UiEvent.ShowNoInternetConnectionDialog -> showMessageDialog(R.string.label_no_connection_error)
                    is MainViewModel.UiEvent.ShowAppContent -> navigationTabManager.setupTabGraphsIfNeeded()
                    is MainViewModel.UiEvent.StartChatActivity -> startActivity(ChatActivity.createIntent(this@MainActivity, command.openAnimationX to command.openAnimationY))
                    null -> Unit
                }
            }
        }
    }

    /**
     * Every emitted value goes through setMaintenanceMode, so the show, hide and restart rules
     * there apply to each change.
     */
    private fun setupMaintenanceModeEnabledUpdates() {
        addRepeatingJob(Lifecycle.State.STARTED) {
            appStateProvider.observeMaintenanceMode().collect { enabled ->
                setMaintenanceMode(enabled)
            }
        }
    }

    /**
     * Commands that arrive before the nav graph has a current destination are held; only the
     * latest one is kept, because each new early command overwrites the held one.
     */
    private fun setupNavigationCommandUpdates() {
        addRepeatingJob(Lifecycle.State.STARTED) {
            val navController = navController
            var pendingCommand: NavigationCommand? = null
            viewModel.commands.collect { command ->
                if (navController.currentDestination == null) {
                    pendingCommand = command
                } else {
                    // A held command runs only when the next command arrives: with A and B
                    // arriving before the graph and C after, B then C are handled and A is lost.
                    pendingCommand?.let { navigator.handleAction(it) }
                    pendingCommand = null
                    navigator.handleAction(command)
                }
            }
        }
    }

    /**
     * The callback stays enabled, so every back press ends here and the default system handling
     * does not run.
     */
    private fun setupOnBackPressed() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The tab manager gets the first chance, for example to pop within a tab or
                    // switch tabs; if it consumes the press nothing else happens.
                    if (navigationTabManager.handleBackPress()) {
                        return
                    }
                    // The exit hint appears only at the root of the nav graph; with a previous
                    // back stack entry present the press is consumed with no action here.
                    if (navController.previousBackStackEntry == null) {
                        handleBackPressed()
                    }
                }
            },
        )
    }

    private fun setupSelectedThemeOptionUpdates() {
        addRepeatingJob(Lifecycle.State.STARTED) {
            themeRepository.theme.collect { option ->
                applyThemeOption(option)
            }
        }
    }

    private fun setupLogsShortcut() {}

    private fun openLogs() {
        startActivity(logsIntentProvider.createShareIntent())
    }

    /**
     * installSplashScreen is called before setContentView in onCreate; the exit animation listener
     * is set only from Android 12, where the platform splashScreen exists, and cleared again in
     * onDestroy.
     */
    private fun setupSplashScreen() {
        installSplashScreen()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setOnExitAnimationListener(SplashExitAnimationListener())
        }
    }

    /**
     * Each emitted tab bar state updates items, selection, visibility and the tooltip in that
     * order.
     */
    private fun setupTabBarStateUpdates() {
        addRepeatingJob(Lifecycle.State.STARTED) {
            navigationTabManager.getCombinedState().collect { tabBarState ->
                binding.tabs.tabBarItems = tabBarState.items
                // A negative activeIndex leaves the current selection unchanged.
                if (tabBarState.activeIndex >= 0) binding.tabs.activeTabPosition = tabBarState.activeIndex
                binding.tabs.updateVisibility(tabBarState)
                showShoppingListTooltip(tabBarState)
            }
        }
    }

    /**
     * The single positive button finishes the activity, so confirming the blocked country message
     * closes the app.
     */
    private fun showCountryBlockedDialog() {
        DialogUtil.showDialog(binding.dialogComposeView) {
            setMessageRes(R.string.label_country_blocked_message)
            setPositiveButton(R.string.label_country_blocked_exit) { finish() }
        }
    }

    private fun showMessageDialog(messageRes: Int) {
        DialogUtil.showDialog(binding.dialogComposeView) {
            setMessageRes(messageRes)
        }
    }

    /**
     * Cancelling first keeps one collector alive at a time; the new one pairs the latest tab bar
     * state with the chat version, a null version becoming an empty string.
     */
    private fun showShoppingListTooltip(tabBarState: NavigationTabManager.TabBarState) {
        shoppingListTooltipJob?.cancel()
        shoppingListTooltipJob =
            addRepeatingJob(Lifecycle.State.STARTED) {
                appStateProvider.observeChatVersion().map { it.orEmpty() }.collect(TabStateCollector(this@MainActivity, tabBarState))
            }
    }

    // Whether the shopping lists moved tooltip may show; its button hides it for this activity.
    internal class ShoppingListTooltipState(var isEligible: Boolean = true, var isVisible: Boolean = true)

    /**
     * One instance per activity, so hiding the tooltip lasts only until the activity is recreated.
     */
    internal val shoppingListTooltipState = ShoppingListTooltipState()

    /**
     * True once the tooltip's button has cleared isVisible.
     */
    internal val isShoppingListTooltipHidden get() = !shoppingListTooltipState.isVisible

    /**
     * Runs while resumed; only the first visible tab bar state per collection passes, marks the
     * graphs as set, then reads whatever intent is pending at that moment.
     */
    private fun subscribeForGraphsAlreadySetUpdates() {
        addRepeatingJob(Lifecycle.State.RESUMED) {
            navigationTabManager.getCombinedState()
                .map { tabBarState -> tabBarState.visible }
                .filter { isVisible -> isVisible }
                .distinctUntilChanged()
                .mapLatest { graphsAlreadySetState.value = true }
                .map { intentToHandle.value }
                .flowWithLifecycle(lifecycle)
                .collect { pendingIntent ->
                    if (pendingIntent is Some) {
                        // A Failure or a Success(None) ends here without navigation; only
                        // Success(Some) is passed to the navigator.
                        val result = handleIntent(pendingIntent.value)
                        if (result is ResponseResult.Success) {
                            val destination = result.value
                            if (destination is Some) {
                                navigator.handleAction(destination.value)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Both the order id and request target extras are needed; if the result has no data or lacks
     * either extra it is ignored.
     */
    private fun onPaymentResult(result: ActivityResult) {
        val orderId = result.data?.getStringExtra("EXTRA_ORDER_ID") ?: return
        val requestTarget =
            result.data?.getParcelableExtra<TPayRequestTarget>("EXTRA_REQUEST_TARGET") ?: return
        viewModel.handleTPayRequest(orderId, requestTarget)
    }

    /**
     * Starts from a copy of the current constraints and changes only the nav host's bottom edge:
     * to the parent bottom when the tab bar is hidden, to the top of the tabs when shown.
     */
    private fun updateNavHostConstraints(isTabBarVisible: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.mainLayout)
        if (!isTabBarVisible) {
            constraintSet.connect(R.id.navHostContainer, ConstraintSet.BOTTOM, R.id.mainLayout, ConstraintSet.BOTTOM, 0)
        } else {
            constraintSet.connect(R.id.navHostContainer, ConstraintSet.BOTTOM, R.id.tabs, ConstraintSet.TOP, 0)
        }
        constraintSet.applyTo(binding.mainLayout)
    }

    /**
     * Fade order keeps content from jumping: when hiding, the nav host grows under the bar at the
     * start and the bar is gone at the end; when showing, the bar becomes visible at the start and
     * the nav host shrinks at the end.
     */
    private fun XDTabBar.updateVisibility(tabBarState: NavigationTabManager.TabBarState) {
        barAnimator?.cancel()
        if (tabBarState.animateVisibility) {
            val animator =
                animate()
                    .alpha(if (tabBarState.visible) 1f else 0f)
                    .setDuration(
                        resources.getInteger(
                            if (tabBarState.visible) {
                                R.integer.tabbar_fade_show_animation_duration
                            } else {
                                R.integer.tabbar_fade_hide_animation_duration
                            },
                        ).toLong(),
                    ).withStartAction {
                        if (!tabBarState.visible) {
                            updateNavHostConstraints(false)
                        } else {
                            // During maintenance the bar stays gone even while its alpha animates
                            // toward visible.
                            visibility = if (maintenanceHidden) View.GONE else View.VISIBLE
                        }
                    }.withEndAction {
                        if (tabBarState.visible) {
                            updateNavHostConstraints(true)
                        } else {
                            visibility = View.GONE
                        }
                    }
            animator.start()
            barAnimator = animator
        } else {
            // Without animation, visibility, alpha and constraints change at once; the bar is
            // visible only if the state says so and maintenance is off.
            visibility = if (tabBarState.visible && !maintenanceHidden) View.VISIBLE else View.GONE
            alpha = if (tabBarState.visible) 1f else 0f
            updateNavHostConstraints(tabBarState.visible)
        }
    }

    fun getTPayResultLauncher(): ActivityResultLauncher<Intent> = paymentLauncher

    fun getTabBar(): XDTabBar = binding.tabs

    /**
     * Resolves a URL into an optional navigation command; the deep link handler decides first,
     * then unhandled URLs fall through the cases below in order.
     */
    suspend fun handleWebUrl(
        url: String,
        webViewFallback: Boolean = true,
    ): ResponseResult<Optional<NavigationCommand>> {
        val intent =
            Intent.parseUri(url, 0).apply {
                // Marks the intent so the deep link handler can tell it came from inside the app
                // rather than from a launch.
                putExtra("internalDeepLink", true)
            }
        // A Failure from the handler is passed on as a new Failure with the same exception.
        val handlerResponse = deepLinkHandler.handle(intent)

        return when (handlerResponse) {
            is ResponseResult.Failure -> ResponseResult.Failure(handlerResponse.exception)
            is ResponseResult.Success ->
                try {
                    val destination = handlerResponse.value
                    val isUnhandled = destination is None
                    // Finds activities on the device that can open the intent; the filter below
                    // keeps those of the alternative app named in this app's manifest metadata.
                    val resolveInfos =
                        packageManager.queryIntentActivities(intent, 0)

                    val alternativeIntents =
                        resolveInfos
                            .filter { resolveInfo ->
                                val alternativeAppPackageName =
                                    packageManager.getApplicationInfo(
                                        packageName,
                                        PackageManager.GET_META_DATA,
                                    ).metaData.getString("pl.velvirix.alternative_app_package_name")

                                // A package matches by equality or as a sub-package: with metadata
                                // value a.b, packages a.b and a.b.c match but a.bc does not.
                                resolveInfo.activityInfo.packageName == alternativeAppPackageName ||
                                    resolveInfo.activityInfo.packageName
                                        .startsWith("$alternativeAppPackageName.")
                            }.map { resolveInfo ->
                                intent.setPackage(resolveInfo.activityInfo.packageName)
                                intent
                            }

                    when {
                        // Alternative apps take priority: one match is started directly, several
                        // get a chooser, and the still-empty destination is returned.
                        isUnhandled && alternativeIntents.isNotEmpty() -> {
                            startActivity(
                                alternativeIntents.singleOrNull() ?: Intent.createChooser(intent, getString(R.string.label_select_applications)),
                            )

                            ResponseResult.Success(destination)
                        }

                        // With the default webViewFallback of true, every remaining unhandled URL
                        // opens in the in-app web screen, so the tel, mailto and external cases
                        // are reached only when the caller passes false.
                        isUnhandled && webViewFallback ->
                            ResponseResult.Success(
                                Some(
                                    NavigationCommand.Action(
                                        NavGraphDirections.actionGlobalWeb(WebModelInitParams.Url(url)),
                                    ),
                                ),
                            )

                        // The prefix length is cut off: tel:123 dials 123, and mailto:x below
                        // yields MailTo(x, null).
                        isUnhandled && url.startsWith("tel:") ->
                            ResponseResult.Success(Some(NavigationCommand.DialPhoneNumber(url.substring(4))))

                        isUnhandled && url.startsWith("mailto:") ->
                            ResponseResult.Success(Some(NavigationCommand.MailTo(url.substring(7), null)))

                        isUnhandled && urlClassifier.isExternalUrl(url) ->
                            ResponseResult.Success(Some(NavigationCommand.OpenActionViewIntentWithUrl(url)))

                        else -> ResponseResult.Success(destination)
                    }
                } catch (e: Exception) {
                    // Any exception from the package queries, metadata lookup or starting an
                    // activity becomes a Failure instead of propagating.
                    ResponseResult.Failure(e)
                }
        }
    }

    /**
     * Behaves like a tap on that tab in the tab bar.
     */
    fun navigateToTab(destination: TabBarNavHost) {
        navigationTabManager.onTabClicked(destination)
    }

    fun navigate(
        navHost: TabBarNavHost,
        navDirectionsList: List<NavDirections>,
    ) {
        // Runs the directions list in the given tab's nav host via the tab manager.
        navigationTabManager.navigateWithDirections(navHost, navDirectionsList)
    }

    fun navigateToDestinations(
        navHost: TabBarNavHost,
        destinations: List<NavigationRoute>,
    ) {
        navigationTabManager.navigateToDestinations(navHost, destinations)
    }

    fun openUrl(url: String) {
        // Launched in lifecycleScope, so a lookup still running when the activity is destroyed is
        // cancelled.
        lifecycleScope.launch {
            when (val result = handleWebUrl(url)) {
                is ResponseResult.Failure -> Unit
                is ResponseResult.Success ->
                    try {
                        val destination = result.value
                        // Any Success that is not Some is reported as an error. A Failure result
                        // is dropped without a report.
                        if (destination is Some) {
                            navigator.handleAction(destination.value)
                        } else {
                            errorReporter.handleError(IllegalStateException("cannot open url=$url"))
                        }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                    }
            }.exhaustive
        }
    }

    fun getChatFabView(): ChatFabView = binding.chatFabView

    /**
     * Opens the chat growing out of the given screen point.
     */
    fun openChatAt(x: Int, y: Int) {
        // Goes through the view model, which sends StartChatActivity back to setupCommandUpdates
        // to start ChatActivity.
        viewModel.startChatActivity(x, y)
    }

    fun getChatTrashView(): ChatTrashView = binding.chatTrashView

    /**
     * Emits false until the tab bar has been visible once, then true.
     */
    override fun graphsAlreadySet(): Flow<Boolean> = graphsAlreadySetFlow

    override fun getToolbar(): Toolbar = binding.toolbar

    /**
     * Looks the fragment up on every access; it must be the NavHostFragment in navHostContainer or
     * the cast fails.
     */
    override val navController: NavController
        get() {
            val fragment = supportFragmentManager.findFragmentById(R.id.navHostContainer)
            return (fragment as NavHostFragment).navController
        }

    /**
     * Returns the lazily created navigatorComponent, so every handleAction call in this class goes
     * through it.
     */
    override val navigator: DestinationNavigator
        get() = navigatorComponent

    /**
     * Showing cancels any running hide fade first, so a quick hide then show does not end with the
     * bar hidden.
     */
    override fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            loadingAnimator?.cancel()
            loadingAnimator = null
            binding.loadingBar.show()
        } else {
            // The animator is kept only while the fade runs; its end callback clears the field.
            loadingAnimator = binding.loadingBar.hideAnimated { loadingAnimator = null }
        }
    }

    fun getDialogComposeView(): ComposeView = binding.dialogComposeView

    override fun setToolbarVisible(isVisible: Boolean) {
        // Applying insets again lets the toolbar's cutout padding follow the change.
        binding.toolbarContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.toolbar.requestApplyInsets()
        // A toolbar that has never been laid out has height 0; measuring it at the full layout
        // width with unspecified height gives it a height before the next layout pass.
        if (isVisible && binding.toolbar.height == 0) {
            binding.toolbar.measure(
                View.MeasureSpec.makeMeasureSpec(binding.mainLayout.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
        }
        // The chat bubble's top offset follows the toolbar: with toolbarHeight 168 it is 168 while
        // visible and 0 while hidden.
        chatBubbleComponent.setTopOffset(toolbarHeight.takeIf { isVisible } ?: 0)
    }

    override fun clearToolbarExtraView() {
        // Both hides the container and drops its views, so setToolbarExtraView starts from an
        // empty container.
        with(binding.toolbarExtraViewContainer) {
            visibility = View.GONE
            removeAllViews()
        }
    }

    override fun setToolbarDividerVisible(isVisible: Boolean) {
        // INVISIBLE keeps the divider's space, so the layout does not shift when it is toggled.
        binding.toolbarBottomDivider.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun showLoginRequiredDialog(redirectTo: RedirectTo) {
        // The dialog's action opens the login screen with the given redirect and no login trigger.
        DialogUtil.showLoginDialog(
            binding.dialogComposeView,
            {
                navigator.handleAction(
                    NavigationCommand.Action(
                        NavGraphDirections.actionGlobalLogin(redirectTo, LoginTrigger.None),
                    ),
                )
            },
        )
    }

    fun showRegisteredSnackbar(
        isVerificationRequired: Boolean,
        email: String,
    ) {
        val snackbar = Snackbar.make(binding.snackbarContainer, R.string.label_registered_and_logged_in, Snackbar.LENGTH_SHORT)
        snackbar.addCallback(
            object : Snackbar.Callback() {
                override fun onDismissed(
                    transientBottomBar: Snackbar?,
                    event: Int,
                ) {
                    // Clears the reference only while it still points at this snackbar, so an
                    // exit hint shown after it is kept.
                    if (this@MainActivity.snackbar === transientBottomBar) {
                        this@MainActivity.snackbar = null
                    }
                }
            },
        )
        snackbar.show()
        // The reference is left null, so this snackbar is not taken as the exit hint and a back
        // press while it shows brings up a new hint instead of closing.
        this.snackbar = null
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        Timber.d("onActivityResult - requestCode: $requestCode resultCode: $resultCode data: $data")
        // Results with request code 991 go to googlePayManager; any other code goes to the default
        // handling.
        if (requestCode == 991) {
            when (resultCode) {
                // runBlocking keeps the main thread waiting until the handler's suspend call
                // finishes; a RESULT_OK result must carry data, as it is dereferenced with !!.
                Activity.RESULT_OK ->
                    runBlocking {
                        googlePayManager.handleGooglePayPaymentData(PaymentData.getFromIntent(data!!))
                    }

                Activity.RESULT_CANCELED ->
                    runBlocking {
                        googlePayManager.cancel()
                    }

                // Result codes other than the three listed are ignored.
                AutoResolveHelper.RESULT_ERROR ->
                    runBlocking {
                        googlePayManager.handleGooglePayFailure(AutoResolveHelper.getStatusFromIntent(data))
                    }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Order matters here: the splash screen is installed before any content, the pending intent is
     * captured before handlers run, and the theme is applied before the layout is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSplashScreen()
        analyticsEvents.logThemeChange(
            if (applicationContext.isDarkTheme()) EventThemeOption.DarkMode else EventThemeOption.LightMode,
        )
        if (savedInstanceState != null) {
            // On recreation only an intent saved because it was still pending is restored;
            // otherwise nothing is queued.
            BundleCompat.getParcelable(savedInstanceState, INTENT_TO_HANDLE_KEY, Intent::class.java)?.let {
                intentToHandle.value = Some(it)
            }
        } else {
            // The extra marks the launch intent as pending so onSaveInstanceState keeps it until
            // handleIntent removes the mark.
            intent.putExtra(INTENT_TO_HANDLE_EXTRA, true)
            intentToHandle.value = Some(intent)
        }
        // Reading the first theme value synchronously blocks the main thread briefly, but makes
        // the first layout use the chosen night mode.
        applyThemeOption(runBlocking { themeRepository.theme.first() })
        setContentView(binding.root)
        initStartup()
        intent.logExtras()
        lifecycle.addObserver(activityLayoutComponent)
        lifecycle.addObserver(chatBubbleComponent)
        lifecycle.addObserver(chatComponent)
        lifecycle.addObserver(navigationEventsComponent)
        lifecycle.addObserver(appEventsComponent)
        lifecycle.addObserver(navigatorComponent)
        lifecycle.addObserver(toolbarComponent)
        lifecycle.addObserver(screenLifecycleObserver)
        // Draws behind the system bars; the inset padding below keeps content clear of the status
        // bar, navigation bar and keyboard.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        with(WindowInsetsControllerCompat(window, window.decorView)) {
            // Light system bar icons are requested only in light mode, so the icons stay readable
            // on the transparent bars.
            isAppearanceLightStatusBars = !this@MainActivity.isDarkTheme()
            isAppearanceLightNavigationBars = !this@MainActivity.isDarkTheme()
        }
        window.statusBarColor = Color.TRANSPARENT
        with(binding) {
            Insetter.builder()
                .padding(windowInsetTypesOf(ime = true, navigationBars = true, statusBars = true))
                .consume(Insetter.CONSUME_AUTO)
                .applyToView(mainLayout)
            // Only horizontal padding for display cutouts is added to the toolbar; vertical insets
            // come from the main layout's padding.
            toolbar.applyInsetter {
                type(displayCutout = true) {
                    padding(horizontal = true)
                }
            }
            toolbarContainer.setListener(
                object : ToolbarContainerView.Listener {
                    override fun onHeightChanged(
                        oldHeight: Int,
                        newHeight: Int,
                    ) {
                        toolbarHeight = newHeight
                        // The offset is updated only while the toolbar is visible; otherwise
                        // setToolbarVisible sets it when the toolbar appears.
                        if (toolbar.visibility == View.VISIBLE) {
                            chatBubbleComponent.setTopOffset(toolbarHeight)
                        }
                    }
                },
            )
            toolbarBottomDivider.background = XDDivider(this@MainActivity)
            tabs.onHeightChangedListener = { height ->
                tabsHeight = height
                if (tabs.visibility == View.VISIBLE) {
                    chatBubbleComponent.setBottomOffset(tabsHeight)
                }
            }
            // A fresh start initializes tab navigation here; on recreation the restore happens in
            // onRestoreInstanceState, and a white background is set meanwhile.
            if (savedInstanceState == null) {
                restoreNavigation(null)
            } else {
                mainLayout.setBackgroundColor(getColor(R.color.white))
            }
        }
        // Collectors are started last, after the layout and components exist.
        setupCommandUpdates()
        setupTabBarStateUpdates()
        setupSelectedThemeOptionUpdates()
        subscribeForGraphsAlreadySetUpdates()
        setupLogsShortcut()
        setupNavigationCommandUpdates()
        setupOnBackPressed()
        setupAppsFlyerDeepLinkValueUpdates()
        setupMaintenanceModeEnabledUpdates()
    }

    override fun onDestroy() {
        loadingAnimator?.cancel()
        loadingAnimator = null
        // Matches the listener set in setupSplashScreen, which exists only from Android 12.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.clearOnExitAnimationListener()
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.e("New intent")
        intent.logExtras()
        // Replacing the activity intent makes later reads, such as in onSaveInstanceState and the
        // maintenance restart, use the new one.
        setIntent(intent)
        intent.putExtra(INTENT_TO_HANDLE_EXTRA, true)
        // Queued like the launch intent; it is handled by subscribeForGraphsAlreadySetUpdates when
        // that collector next reads the pending value.
        intentToHandle.value = Some(intent)
    }

    override fun onPause() {
        // Tab taps are handled only while resumed; onResume sets the listener again.
        binding.tabs.onTabBarTabSelected = null
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate on recreation and restores the tabs' saved navigation state.
        restoreNavigation(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume; the view model decides whether initialization is still needed,
        // and allowOffline receives the current network check.
        viewModel.initializeAppIfNeeded(allowOffline = isNetworkAvailable())
        binding.tabs.onTabBarTabSelected = { tab ->
            navigationTabManager.onTabClicked(tab.tag as TabBarNavHost)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navigationTabManager.saveState(outState)
        // Only an intent still carrying the pending mark is saved, so a handled intent is not
        // replayed after recreation.
        if (intent.hasExtra(INTENT_TO_HANDLE_EXTRA)) {
            outState.putParcelable(INTENT_TO_HANDLE_KEY, intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start begins the update flow with intentResultLauncher; onStop stops it before the
        // activity is stopped.
        appUpdateManager.startUpdateFlow(this, intentResultLauncher)
    }

    override fun onStop() {
        appUpdateManager.onStop()
        super.onStop()
    }

    fun getNavHostFragment(): NavHostFragment {
        // The same fragment lookup as navController; fails with a cast error if the container
        // holds no NavHostFragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.navHostContainer)
        return fragment as NavHostFragment
    }

    override fun setToolbarExtraView(view: View) {
        with(binding.toolbarExtraViewContainer) {
            // Replaces any current extra view, and during maintenance the container is kept gone
            // while still holding the new view.
            removeAllViews()
            visibility = if (!maintenanceHidden) View.VISIBLE else View.GONE
            addView(view)
        }
    }

    private companion object {
        /**
         * Intent extra marking an intent as not yet handled; INTENT_TO_HANDLE_KEY is the
         * saved-state key for that intent.
         */
        private const val INTENT_TO_HANDLE_EXTRA = "intentToHandleExtra"
        private const val INTENT_TO_HANDLE_KEY = "intentToHandleKey"
    }
}
