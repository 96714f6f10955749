/*
 * Builds a Koin module in which each definition creates one repository and keeps it as a shared
 * singleton. Each `get()` asks the Koin container for a constructor argument matching the expected
 * parameter type, so other modules must register the services, settings and helpers these
 * repositories consume. Definitions run lazily: an instance is built on its first request and
 * reused afterwards, so the order of definitions in this block does not matter. A few definitions
 * pass fixed literals, `Clock.DEFAULT` or the process-wide coroutine scope instead of resolving
 * them.
 */
package pl.velvirix.repository

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import org.koin.dsl.module
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.preferences.ShoppingListsSettings
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_repository.AccountProfileRepository
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_repository.BasketRepository
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.CategoriesRepository
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ConsentsRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.CountersRepository
import pl.velvirix.lib_repository.DeliveryPointsRepository
import pl.velvirix.lib_repository.DeliveryRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.DeviceModelRepository
import pl.velvirix.lib_repository.DeliveryPointsMapRepository
import pl.velvirix.lib_repository.DeviceRegistrationConfig
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.GroupsRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.InPostPackStationsRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_repository.LocationIqRepository
import pl.velvirix.lib_repository.MyCommentsRepository
import pl.velvirix.lib_repository.NeonetPickupPointsRepository
import pl.velvirix.lib_repository.NewsCommentsRepository
import pl.velvirix.lib_repository.NotificationRepository
import pl.velvirix.lib_repository.NotificationSettings
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_repository.PaymentsRepository
import pl.velvirix.lib_repository.PolishPostDeliveryPointsRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.PromoApiRepository
import pl.velvirix.lib_repository.PromotionListingsRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_repository.RecipientsDataRepository
import pl.velvirix.lib_repository.RecommendationRepository
import pl.velvirix.lib_repository.SalesMaster2Repository
import pl.velvirix.lib_repository.SalesforceRepository
import pl.velvirix.lib_repository.SearchHistoryRepository
import pl.velvirix.lib_repository.ShipmentsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_repository.ThemeRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_repository.TokenRepository
import pl.velvirix.lib_service.service.shopping_lists.ShoppingListsApiService

/**
 * Koin module registering the app's repositories as singletons.
 */
val repositoryModule = module {

    // Arguments are resolved by type when the singleton is first requested; if no definition
    // matches a parameter type, Koin throws at that point rather than at startup.
    single { ProductsRepository(get(), get()) }

    // The repository reads the current time from Clock.DEFAULT on each call.
    single { HotShotRepository(get(), 3, 5000L, Clock.DEFAULT) }

    single { OrdersRepository(get()) }

    single { NotificationRepository(get(), get()) }

    single { SearchHistoryRepository(get()) }

    single { GroupsRepository(get()) }

    single { GlobalParametersRepository(get(), get()) }

    single { PaymentsRepository(get()) }

    single { ThemeRepository(get()) }

    single { DepartmentsRepository(get(), get(), get()) }

    single { InPostPackStationsRepository(get(), get(), get()) }

    // The typed locals give each `get()` its target type from the variable declaration instead of
    // from the constructor parameter.
    single {
        // Dependencies are resolved in this order before being passed on
        val accountRepository: AccountRepository = get()
        val analyticsEvents: AnalyticsEvents = get()
        val accountProfileRepository: AccountProfileRepository = get()
        val errorHandler: ErrorHandler = get()
        // Arguments are passed by position, so this call order, not the resolution order above,
        // must match the constructor's parameter order.
        InvoiceProfilesRepository(accountRepository, accountProfileRepository, analyticsEvents, errorHandler)
    }

    // As with HotShotRepository, the time is read from Clock.DEFAULT on each call.
    single { PromoApiRepository(get(), get(), Clock.DEFAULT) }

    single { TimeRepository(get()) }

    // Same pattern as above: three dependencies are resolved into typed locals, then passed in the
    // constructor's own order.
    single {
        val shoppingListsSettings: ShoppingListsSettings = get()
        val shoppingListsApiService: ShoppingListsApiService = get()
        val errorHandler: ErrorHandler = get()
        // The constructor takes the error handler first and the settings last, the reverse of how
        // they are resolved.
        ShoppingListsRepository(errorHandler, shoppingListsApiService, shoppingListsSettings)
    }

    // All six arguments come from the container, so each of their types needs exactly one matching
    // definition.
    single { DeviceRegistrationRepository(get(), get(), get(), get(), get(), get()) }

    // The explicit type parameter registers this instance under the `DeviceRegistrationConfig`
    // type, so requests must use that type to resolve it.
    single<DeviceRegistrationConfig> { AppDeviceRegistrationConfig() }

    // AccountRepository can be injected earlier through InvoiceProfilesRepository.
    single { AccountRepository(get(), get(), Clock.DEFAULT, get(), get()) }

    single { BasketRepository(get()) }

    single { CategoriesRepository(get()) }

    single { CheckoutRepository(get(), get(), get()) }

    single { ConsentsRepository(get()) }

    single { ContentRepository(get(), get(), get()) }

    single { NewsCommentsRepository(get(), get()) }

    // Registered under the `DeviceModelRepository` type; consumers get `DeviceInfoRepository` only
    // when they ask for that type.
    single<DeviceModelRepository> { DeviceInfoRepository() }

    single { SalesforceRepository(get(), get()) }

    single { SalesMaster2Repository(get()) }

    single { ShipmentsRepository(get()) }

    single { TokenRepository(get()) }

    // `ProcessLifecycleOwner.get()` runs when this singleton is first created, and its
    // `lifecycleScope` follows the whole application process, not any single screen.
    single { ComparatorRepository(get(), 16, get(), get(), ProcessLifecycleOwner.get().lifecycleScope) }

    single { LocationIqRepository(get()) }

    single { DeliveryPointsRepository(get()) }

    // Also consumed by `InvoiceProfilesRepository`, which triggers its creation if it has not been
    // requested yet.
    single { AccountProfileRepository(get(), get()) }

    single { MyCommentsRepository(get()) }

    single { NotificationSettings(get()) }

    // Seven container-resolved arguments; adding or removing a constructor parameter requires a
    // matching change here.
    single { BoxRepository(get(), get(), get(), get(), get(), get(), get()) }

    single { PolishPostDeliveryPointsRepository(get()) }

    single { RecipientsDataRepository(get(), get()) }

    single { CountersRepository(get()) }

    // The second argument is a fixed literal, not resolved from the container, so changing it only
    // affects this singleton.
    single { RecentProductsRepository(get(), 15) }

    single { RecommendationRepository(get(), get(), get()) }

    single { DictionariesRepository(get()) }

    single { DeliveryRepository(get()) }

    single { NeonetPickupPointsRepository(get()) }

    single { DeliveryPointsMapRepository(get()) }

    single { PromotionListingsRepository(get()) }
}
