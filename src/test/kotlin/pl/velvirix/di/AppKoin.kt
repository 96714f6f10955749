package pl.velvirix.di

import android.content.Context
import android.content.SharedPreferences
import java.lang.reflect.Proxy
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvirix.common.commonModule
import pl.velvirix.common.logs.logsModule
import pl.velvirix.feature.add_to_basket_recommendations.addToBasketRecommendationsModule
import pl.velvirix.feature.base.router.routerModule
import pl.velvirix.feature.box_warning.boxWarningModule
import pl.velvirix.feature.categories_list.categoriesListModule
import pl.velvirix.feature.departments.getDepartmentsModule
import pl.velvirix.feature.groups.groupsModule
import pl.velvirix.feature.installment.installmentModule
import pl.velvirix.feature.movie_list.movieListModule
import pl.velvirix.feature.news.newsModule
import pl.velvirix.feature.order_cancellation.orderCancellationModule
import pl.velvirix.feature.pdf_viewer.pdfViewerModule
import pl.velvirix.feature.product_promotions.productPromotionsModule
import pl.velvirix.feature.profile.profileModule
import pl.velvirix.feature.register.registerModule
import pl.velvirix.google_sign_in.googleSignInModule
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_manager.libManagerModule
import pl.velvirix.lib_persistence.preferences.CookiesPreferences
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.google_pay.googlePayModule
import pl.velvirix.lib_ui_common.libUiCommonModule
import pl.velvirix.lifecycle_component.lifecycleComponentModule
import pl.velvirix.manager.cartManagerModule
import pl.velvirix.manager.managerModule
import pl.velvirix.manager.userManagerModule
import pl.velvirix.networking.messaging.messagingModule
import pl.velvirix.networking.messaging.messagingNotificationsModule
import pl.velvirix.networking.messaging.pushModule
import pl.velvirix.networking.oauth.authenticatorModule
import pl.velvirix.provider.providerModule
import pl.velvirix.repository.localRepositoryModule
import pl.velvirix.repository.remoteRepositoryModule
import pl.velvirix.repository.repositoryModule
import pl.velvirix.ui.feature.box.boxModule
import pl.velvirix.ui.feature.checkout.checkoutModule
import pl.velvirix.ui.feature.comparator.comparatorModule
import pl.velvirix.ui.feature.default_data.defaultDataModule
import pl.velvirix.ui.feature.dotpay.dotpayModule
import pl.velvirix.ui.feature.enable_notifications.enableNotificationsModule
import pl.velvirix.ui.feature.login.loginModule
import pl.velvirix.ui.feature.notifications.notificationsModule
import pl.velvirix.ui.feature.order.orderModule
import pl.velvirix.ui.feature.product_count.productCountModule
import pl.velvirix.ui.feature.promotions.promotionsModule
import pl.velvirix.ui.feature.reminder.reminderModule
import pl.velvirix.ui.feature.scanner.scannerModule
import pl.velvirix.ui.feature.search.searchModule
import pl.velvirix.ui.feature.shopping_lists.shoppingListsModule
import pl.velvirix.ui.feature.tpay.tpayModule
import pl.velvirix.ui.feature.webview.webViewModule
import pl.velvirix.ui.uiComponentsModule
import pl.velvirix.ui.uiModule

/**
 * Loads App.kt's module list on top of [startNetworkKoin] (whose network, service and api modules
 * already point at the mock server; the app's crash-reporting module is left out, and so are the
 * modules still out of the build), then [featureModule]
 * and, last, the test's own bindings again plus a no-op [AnalyticsEvents], so the app's modules
 * can't replace them. For view models whose graph reaches the session (SessionManager needs two
 * dozen bindings from across the app).
 */
internal fun loadAppKoinModules(koin: Koin, featureModule: Module) {
    val uiEventBus = koin.get<UiEventBus>()
    val cookies = koin.get<CookiesPreferences>()
    val errorReporter = koin.get<ErrorReporter>()
    val errorHandler = koin.get<ErrorHandler>()
    loadKoinModules(
        listOf(
            appModule, managerModule, messagingModule, dataModule, useCaseModule, repositoryModule, uiModule,
            webViewModule, notificationsModule, storageModule, checkoutModule, categoriesListModule,
            promotionsModule, getDepartmentsModule(), movieListModule, reminderModule, uiComponentsModule,
            lifecycleComponentModule, commonModule, newsModule,
            profileModule("1.135.0", "https://www.shop.example", "") {},
            comparatorModule, groupsModule, dotpayModule, searchModule, loginModule, registerModule,
            installmentModule, scannerModule, googlePayModule, userManagerModule, authenticatorModule,
            remoteRepositoryModule, pushModule, localRepositoryModule, addToBasketRecommendationsModule,
            cartManagerModule, mapperModule, routerModule, boxModule, boxWarningModule, logsModule,
            messagingNotificationsModule, defaultDataModule, productCountModule, libManagerModule,
            orderCancellationModule, pdfViewerModule, viewModelModule, providerModule, libUiCommonModule,
            tpayModule, enableNotificationsModule, productPromotionsModule, googleSignInModule,
            shoppingListsModule, orderModule,
            featureModule,
            module {
                single { uiEventBus }
                single { cookies }
                single { errorReporter }
                single { errorHandler }
                // Robolectric has no AndroidKeyStore, so the encrypted store is a plain one here.
                single<SharedPreferences>(named("encryptedSharedPreferences")) {
                    get<Context>().getSharedPreferences("encrypted_preferences", Context.MODE_PRIVATE)
                }
                // Analytics is a layer of its own; its events are not under test here.
                single<AnalyticsEvents> {
                    Proxy.newProxyInstance(
                        AnalyticsEvents::class.java.classLoader,
                        arrayOf(AnalyticsEvents::class.java)
                    ) { _, _, _ -> null } as AnalyticsEvents
                }
            }
        )
    )
}
