/*
 * Bootstraps the application process by starting Koin with the module list and then running a
 * fixed set of startup steps, each wrapped in a labelled measurement by the profiler from
 * ProfilerFactory. Dependencies reach the class through lazy Koin delegates, so Koin must be
 * started before any of them is read. One logging step runs alone first. Ten more steps then run
 * concurrently on the default dispatcher while the main thread blocks until all of them finish.
 * Lifecycle observers are added afterwards on the main thread, and the profiler is reset at the
 * start of onCreate and dumped after the last measured step.
 */
package pl.velvirix

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import pl.syvelia.paymentsmobile.dotpay.AppSDK
import pl.syvelia.paymentsmobile.dotpay.Configuration
import pl.velvirix.common.ProfilerFactory
import pl.velvirix.common.commonModule
import pl.velvirix.common.logs.logsModule
import pl.velvirix.di.apiModule
import pl.velvirix.di.appModule
import pl.velvirix.di.dataModule
import pl.velvirix.di.mapperModule
import pl.velvirix.di.networkModule
import pl.velvirix.di.serviceModule
import pl.velvirix.di.storageModule
import pl.velvirix.di.useCaseModule
import pl.velvirix.di.viewModelModule
import pl.velvirix.error.errorModule
import pl.velvirix.feature.add_to_basket_recommendations.addToBasketRecommendationsModule
import pl.velvirix.feature.base.router.routerModule
import pl.velvirix.feature.box_warning.boxWarningModule
import pl.velvirix.feature.categories_list.categoriesListModule
import pl.velvirix.feature.delivery_points.DeliveryPointsModule
import pl.velvirix.feature.departments.getDepartmentsModule
import pl.velvirix.feature.groups.groupsModule
import pl.velvirix.feature.installment.installmentModule
import pl.velvirix.feature.movie_list.movieListModule
import pl.velvirix.feature.news.newsModule
import pl.velvirix.feature.order_cancellation.orderCancellationModule
import pl.velvirix.feature.pdf_viewer.pdfViewerModule
import pl.velvirix.feature.product.productModule
import pl.velvirix.feature.product_promotions.productPromotionsModule
import pl.velvirix.feature.profile.profileModule
import pl.velvirix.feature.register.registerModule
import pl.velvirix.feature.start.startModule
import pl.velvirix.feature.virtual_assistant.evdaLiaModule
import pl.velvirix.google_sign_in.googleSignInModule
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventTracker
import pl.velvirix.lib_manager.libManagerModule
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.box.NotificationsEnabledChecker
import pl.velvirix.lib_ui_common.box_alarms.BoxAlarmsManager
import pl.velvirix.lib_ui_common.google_pay.googlePayModule
import pl.velvirix.lib_ui_common.libUiCommonModule
import pl.velvirix.lib_ui_common.logs.LogExporter
import pl.velvirix.lifecycle_component.AccountUpdater
import pl.velvirix.lifecycle_component.AppForegroundTracker
import pl.velvirix.lifecycle_component.CheckoutCutoffTimer
import pl.velvirix.lifecycle_component.lifecycleComponentModule
import pl.velvirix.manager.cartManagerModule
import pl.velvirix.manager.managerModule
import pl.velvirix.manager.userManagerModule
import pl.velvirix.networking.messaging.BoxAlarmsSettingsReceiver
import pl.velvirix.networking.messaging.BoxNotificationsManager
import pl.velvirix.networking.messaging.ChatNotificationManager
import pl.velvirix.networking.messaging.MessagingManager
import pl.velvirix.networking.messaging.NotificationsSettingsReceiver
import pl.velvirix.networking.messaging.messagingModule
import pl.velvirix.networking.messaging.messagingNotificationsModule
import pl.velvirix.networking.messaging.pushModule
import pl.velvirix.networking.oauth.authenticatorModule
import pl.velvirix.provider.providerModule
import pl.velvirix.repository.localRepositoryModule
import pl.velvirix.repository.remoteRepositoryModule
import pl.velvirix.repository.repositoryModule
import pl.velvirix.ui.common.uiCommonModule
import pl.velvirix.ui.feature.box.boxModule
import pl.velvirix.ui.feature.chat.ChatActivity
import pl.velvirix.ui.feature.chat.chatPresentationModule
import pl.velvirix.ui.feature.checkout.checkoutModule
import pl.velvirix.ui.feature.comparator.comparatorModule
import pl.velvirix.ui.feature.default_data.defaultDataModule
import pl.velvirix.ui.feature.dotpay.dotpayModule
import pl.velvirix.ui.feature.enable_notifications.enableNotificationsModule
import pl.velvirix.ui.feature.login.loginModule
import pl.velvirix.ui.feature.notifications.notificationsModule
import pl.velvirix.ui.feature.order.orderModule
import pl.velvirix.ui.feature.product_count.productCountModule
import pl.velvirix.ui.feature.products.productsModule
import pl.velvirix.ui.feature.promotions.promotionsModule
import pl.velvirix.ui.feature.reminder.reminderModule
import pl.velvirix.ui.feature.scanner.scannerModule
import pl.velvirix.ui.feature.search.searchModule
import pl.velvirix.ui.feature.shopping_lists.shoppingListsModule
import pl.velvirix.ui.feature.tpay.tpayModule
import pl.velvirix.ui.feature.webview.webViewModule
import pl.velvirix.ui.uiComponentsModule
import pl.velvirix.ui.uiModule
import shortcuts.ShortcutsManager

/**
 * Each register method only wraps one call, or a group of calls, in startupTaskRunner.measure
 * under a label. The label need not match what the block calls: "AppsFlyer", for example, wraps
 * analyticsTracker.onStart().
 */
class App : Application() {

    /**
     * Each inject() delegate is lazy and resolves from the global Koin context on first read. None
     * of these fields may be touched before registerKoin has run, because reading one earlier
     * fails while no Koin application is started.
     */
    private val lifecycleCallbacks: AppForegroundTracker by inject()
    private val appLifecycleObserver: AccountUpdater by inject()
    private val analyticsTracker: EventTracker by inject()
    private val repository: DeviceRegistrationRepository by inject()
    private val analyticsEvents: AnalyticsEvents by inject()
    private val boxAlarmsState: BoxAlarmsManager by inject()
    private val boxState: NotificationsEnabledChecker by inject()
    private val userSession: SalesforceInitializer by inject()
    private val settingsStore: FirebaseInitializer by inject()
    private val messagingService: MessagingManager by inject()
    private val logsRecorder: LogExporter by inject()
    private val uiCommon: BuildVersionChecker by inject()
    private val messagingManager: BoxNotificationsManager by inject()
    private val lifecycleEvents: CheckoutCutoffTimer by inject()

    /**
     * Built on first read, which happens inside registerNotificationSettingsReceiver on a
     * background coroutine, or in onTerminate if that step never read it. It receives the same
     * boxAlarmsState and boxState field values as boxAlarmsReceiver.
     */
    private val notificationsReceiver by lazy {
        NotificationsSettingsReceiver(
            deviceRegistrationRepository = repository,
            analyticsEvents = analyticsEvents,
            boxAlarmsManager = boxAlarmsState,
            boxNotificationsPermissionHelper = boxState
        )
    }
    /**
     * Like notificationsReceiver, construction waits until the first read. The default
     * synchronized lazy mode builds it once even though the first read happens off the main
     * thread.
     */
    private val boxAlarmsReceiver by lazy {
        BoxAlarmsSettingsReceiver(
            boxAlarmsManager = boxAlarmsState,
            boxNotificationsPermissionHelper = boxState,
        )
    }
    /**
     * Created eagerly at construction, before Koin exists, because it comes from a factory call
     * and not from injection. Every measured step shares this one instance, including the steps
     * that run concurrently.
     */
    private val startupTaskRunner = ProfilerFactory.create()
    /**
     * Dispatchers.Default has as many threads as CPU cores, with a minimum of two. On a four-core
     * device, at most four of the ten concurrent startup blocks make progress at once, and a block
     * that blocks on I/O holds one of those threads.
     */
    private val applicationDispatcher = Dispatchers.Default

    private fun registerAccountUpdater() {
        startupTaskRunner.measure("AccountUpdater") {
            // An observer added to ProcessLifecycleOwner is first brought up to the process's
            // current state, so it receives ON_CREATE, and possibly further events, during this
            // call.
            ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        }
    }

    private fun registerAnalytics() {
        startupTaskRunner.measure("Analytics") {
            analyticsEvents.logAppStart()
        }
    }

    private fun registerApplicationVisibility() {
        startupTaskRunner.measure("ApplicationVisibilityUtil") {
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleCallbacks)
        }
    }

    private fun registerAppsFlyer() {
        startupTaskRunner.measure("AppsFlyer") {
            analyticsTracker.onStart()
        }
    }

    private fun registerBoxAlarms() {
        startupTaskRunner.measure("BoxAlarmsSettingsReceiver") {
            // The exact-alarm permission action was added in API 31, so registration sits behind
            // this version check. Below that release the receiver is never registered.
            if (uiCommon.isAtLeastS()) {
                registerReceiver(boxAlarmsReceiver, IntentFilter(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED))
            }
        }
    }

    private fun registerCheckoutCutoffTimer() {
        startupTaskRunner.measure("CheckoutCutoffTimer") {
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEvents)
        }
    }

    private fun registerClarity() {
        startupTaskRunner.measure("Clarity") {
            Clarity.initialize(applicationContext, ClarityConfig("YOUR_CLARITY_PROJECT_ID"))
        }
    }

    private fun registerDotpay() {
        startupTaskRunner.measure("Dotpay") {
            // The SDK is initialised before the configuration read on the next line. Both calls
            // sit in one measured block, so they run in this order on the same coroutine.
            AppSDK.initialize(this)
            Configuration.loadLastSelectedChannel(false)
        }
    }

    private fun registerFirebase() {
        startupTaskRunner.measure("Firebase") {
            settingsStore.initialize()
        }
    }

    private fun registerKoin() {
        startupTaskRunner.measure("Koin") {
            // startKoin sets up the single global Koin context and throws if a context is already
            // started. It must therefore run once per process, which Application.onCreate
            // provides.
            startKoin {
                androidContext(this@App)
                // WorkManager starts here, with Koin's factory for the workers the modules declare;
                // the manifest leaves androidx.work's own initializer out.
                workManagerFactory()
                // Loading this list only registers definitions. Instances are produced when first
                // requested, which is why the injected fields above stay unresolved until they are
                // read.
                modules(
                    listOf(
                        appModule,
                        managerModule,
                        messagingModule,
                        chatPresentationModule,
                        dataModule,
                        networkModule,
                        useCaseModule,
                        apiModule,
                        repositoryModule,
                        uiModule,
                        webViewModule,
                        notificationsModule,
                        storageModule,
                        checkoutModule,
                        categoriesListModule,
                        orderModule,
                        promotionsModule,
                        productsModule,
                        productModule("https://www.shop.example"),
                        startModule,
                        getDepartmentsModule(),
                        movieListModule,
                        reminderModule,
                        uiComponentsModule,
                        lifecycleComponentModule,
                        commonModule,
                        newsModule,
                        profileModule("1.135.0", "https://www.shop.example", "") {
                            // Runs whenever profileModule invokes the callback. Because the
                            // activity is started from the application rather than from an
                            // activity, Android requires the intent returned by createIntent to
                            // carry FLAG_ACTIVITY_NEW_TASK.
                            startActivity(ChatActivity.createIntent(applicationContext))
                        },
                        comparatorModule,
                        groupsModule,
                        DeliveryPointsModule,
                        dotpayModule,
                        searchModule,
                        loginModule,
                        registerModule,
                        installmentModule,
                        scannerModule,
                        shoppingListsModule,
                        googlePayModule,
                        userManagerModule,
                        authenticatorModule,
                        remoteRepositoryModule,
                        pushModule,
                        localRepositoryModule,
                        addToBasketRecommendationsModule,
                        errorModule,
                        cartManagerModule,
                        mapperModule,
                        routerModule,
                        boxModule,
                        boxWarningModule,
                        logsModule,
                        messagingNotificationsModule,
                        defaultDataModule,
                        uiCommonModule,
                        productCountModule,
                        libManagerModule,
                        orderCancellationModule,
                        pdfViewerModule,
                        serviceModule,
                        viewModelModule,
                        evdaLiaModule,
                        providerModule,
                        libUiCommonModule,
                        tpayModule,
                        enableNotificationsModule,
                        productPromotionsModule,
                        googleSignInModule,
                    )
                )
            }
        }
    }

    private fun registerLicenses() {
        startupTaskRunner.measure("Licenses") {
            // The title is read from resources once, at startup, so it follows the configuration
            // the process started with.
            OssLicensesMenuActivity.setActivityTitle(applicationContext.getString(R.string.label_licenses))
        }
    }

    private fun registerNotificationChannels() {
        startupTaskRunner.measure("NotificationChannels") {
            // Legacy channels are deleted before the current ones are created. All of this happens
            // inside one coroutine, so the deletions and the creations never interleave.
            this.cleanUpLegacyChannels()
            MessagingManager.createNotificationChannels(this)
            ChatNotificationManager.createNotificationChannel(this)
            messagingManager.setupNotificationsChannels()
        }
    }

    private fun registerNotificationSettingsReceiver() {
        startupTaskRunner.measure("NotificationSettingsReceiver") {
            // All three block-state actions were added in API 28, so the receiver is registered
            // only from that release on.
            if (uiCommon.isAtLeastP()) {
                registerReceiver(notificationsReceiver, IntentFilter().also {
                    it.addAction(NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED)
                    it.addAction(NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED)
                    it.addAction(NotificationManager.ACTION_NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED)
                })
            }
        }
    }

    private fun registerSalesforce() {
        startupTaskRunner.measure("Salesforce") {
            userSession.initialize()
        }
    }

    private fun registerShortcuts() {
        startupTaskRunner.measure("Shortcuts") {
            ShortcutsManager.createShortcuts(applicationContext)
        }
    }

    private fun onStartupFinalized() {

    }

    private fun onStartupCompleted() {

    }

    private fun setUpTimber() {
        startupTaskRunner.measure("Timber") {
            // This is the one step onCreate runs alone and waits for, so anything the concurrent
            // steps log happens after this reset.
            this.logsRecorder.reset()
        }
    }

    private fun cleanUpLegacyChannels() {
        // Notification channels exist only from API 26, so below that there is nothing to delete.
        if (!uiCommon.isAtLeastO()) return

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // These ids are fixed. If one of them were created again later, Android would restore the
        // deleted channel with its earlier user settings rather than start a fresh one.
        notificationManager.deleteNotificationChannel("acc_general")
        notificationManager.deleteNotificationChannel("acc_service")
        notificationManager.deleteNotificationChannel("acc_news")
        notificationManager.deleteNotificationChannel("acc_high")
        notificationManager.deleteNotificationChannel("acc_low")
        notificationManager.deleteNotificationChannel("acc_min")
    }

    override fun onCreate() {
        super.onCreate()
        // The reset comes before any measured step, so the dump at the end covers only this
        // startup.
        startupTaskRunner.reset()
        // Koin must start first, because every injected field and both lazy receivers resolve
        // through it.
        registerKoin()

        // runBlocking holds the main thread until setup and all ten launched blocks finish. With a
        // setup of 10 ms and a slowest concurrent step of 40 ms, onCreate waits roughly 50 ms
        // rather than the sum of all the steps, provided the dispatcher has threads free.
        runBlocking {
            // withContext suspends until setUpTimber returns, so that step never overlaps the
            // launched ones.
            withContext(applicationDispatcher) {
                this@App.setUpTimber()
            }
            // Each launch is a child of runBlocking. If one block throws, its siblings are
            // cancelled and runBlocking rethrows the exception out of onCreate, so the failure
            // surfaces in onCreate.
            listOf(
                launch(applicationDispatcher) {
                    this@App.registerSalesforce()
                },
                launch(applicationDispatcher) {
                    this@App.registerAppsFlyer()
                },
                launch(applicationDispatcher) {
                    this@App.registerFirebase()
                },
                launch(applicationDispatcher) {
                    this@App.registerDotpay()
                },
                launch(applicationDispatcher) {
                    this@App.registerNotificationChannels()
                },
                launch(applicationDispatcher) {
                    this@App.registerShortcuts()
                },
                launch(applicationDispatcher) {
                    this@App.registerLicenses()
                },
                launch(applicationDispatcher) {
                    this@App.registerNotificationSettingsReceiver()
                },
                launch(applicationDispatcher) {
                    this@App.registerBoxAlarms()
                },
                launch(applicationDispatcher) {
                    this@App.registerClarity()
                },
            ).joinAll()
        }

        // These four calls run on the main thread after runBlocking returns. Adding lifecycle
        // observers must happen on the main thread, which keeps them out of the concurrent group.
        // logAppStart also comes only after analyticsTracker.onStart() has returned there.
        registerAnalytics()
        registerApplicationVisibility()
        registerAccountUpdater()
        registerCheckoutCutoffTimer()

        // Called once every step above has completed. It is not wrapped in measure, so its time
        // does not appear in the dump.
        messagingService.startListening()

        // The dump comes after the last measured step; anything measured later would be missing
        // from this output.
        startupTaskRunner.dump()

        onStartupCompleted()
        onStartupFinalized()
    }

    /**
     * Android calls onTerminate only in emulated process environments and never on production
     * devices, so this cleanup does not run when a real device kills the process. Reading the lazy
     * receivers here also constructs them if the version checks skipped their registration.
     */
    override fun onTerminate() {
        messagingService.cancel()
        logsRecorder.clearTrees()
        notificationsReceiver.cancelJobs()
        boxAlarmsReceiver.cancel()
        super.onTerminate()
    }
}
