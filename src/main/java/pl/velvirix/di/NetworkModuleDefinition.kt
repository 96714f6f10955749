/*
 * Registers the app's network layer in a Koin module, in two stages. First come the shared
 * infrastructure pieces: a Moshi instance and its Retrofit converter, a call adapter factory,
 * OkHttpClient builders and clients, and Retrofit instances. Then come one singleton per remote
 * *Api interface, one per *ApiService type, and a few notification and alarm helpers. Every entry
 * hands construction to a factory object, provider or definition object, so this class only binds
 * types and qualifiers to creators. Infrastructure entries carry string qualifiers because several
 * share a type, while the service entries are unqualified and found by type alone.
 */
package pl.velvirix.di

import com.squareup.moshi.Moshi
import app.notifications.SalesforceNotificationsRepository
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import pl.velvirix.lib_service.file_download.FileDownloadApi
import pl.velvirix.lib_service.file_download.FileDownloadApiService
import pl.velvirix.lib_service.service.account.AccountApi
import pl.velvirix.lib_service.service.account.AccountApiService
import pl.velvirix.lib_service.service.account_profile.AccountProfileApi
import pl.velvirix.lib_service.service.account_profile.AccountProfileApiService
import pl.velvirix.lib_service.service.basket.BasketApi
import pl.velvirix.lib_service.service.basket.BasketsApiService
import pl.velvirix.lib_service.service.box.BoxApi
import pl.velvirix.lib_service.service.box.BoxApiService
import pl.velvirix.lib_service.service.box_items.BoxItemsApi
import pl.velvirix.lib_service.service.box_items.BoxItemsApiService
import pl.velvirix.lib_service.service.categories.CategoriesApi
import pl.velvirix.lib_service.service.categories.CategoriesApiService
import pl.velvirix.lib_service.service.consents.ConsentsApi
import pl.velvirix.lib_service.service.consents.ConsentsApiService
import pl.velvirix.lib_service.service.content.ContentApi
import pl.velvirix.lib_service.service.content.ContentApiService
import pl.velvirix.lib_service.service.counters.CountersApi
import pl.velvirix.lib_service.service.counters.CountersApiService
import pl.velvirix.lib_service.service.delivery.DeliveryApi
import pl.velvirix.lib_service.service.delivery.DeliveryApiService
import pl.velvirix.lib_service.service.delivery_points.DeliveryPointsApi
import pl.velvirix.lib_service.service.delivery_points.DeliveryPointsApiService
import pl.velvirix.lib_service.service.device_registration.DeviceRegistrationApi
import pl.velvirix.lib_service.service.device_registration.DeviceRegistrationsApiService
import pl.velvirix.lib_service.service.departments.DepartmentsApi
import pl.velvirix.lib_service.service.departments.DepartmentsApiService
import pl.velvirix.lib_service.service.gift_cards.GiftCardsApi
import pl.velvirix.lib_service.service.gift_cards.GiftCardsApiService
import pl.velvirix.lib_service.service.global_parameters.GlobalParametersApi
import pl.velvirix.lib_service.service.global_parameters.GlobalParametersApiService
import pl.velvirix.lib_service.service.groups.GroupsApi
import pl.velvirix.lib_service.service.groups.GroupsApiService
import pl.velvirix.lib_service.service.hot_shot.HotShotsApi
import pl.velvirix.lib_service.service.hot_shot.HotShotsApiService
import pl.velvirix.lib_service.service.inpost_packstations.InPostPackStationsApi
import pl.velvirix.lib_service.service.inpost_packstations.InPostPackStationsApiService
import pl.velvirix.lib_service.service.news.NewsApi
import pl.velvirix.lib_service.service.news.NewsApiService
import pl.velvirix.lib_service.service.orders.OrdersApi
import pl.velvirix.lib_service.service.orders.OrdersApiService
import pl.velvirix.lib_service.service.payments.PaymentsApi
import pl.velvirix.lib_service.service.payments.PaymentsApiService
import pl.velvirix.lib_service.service.products.ProductsApi
import pl.velvirix.lib_service.service.products.ProductsApiService2
import pl.velvirix.lib_service.service.promotion_listings.PromotionListingsApi
import pl.velvirix.lib_service.service.promotion_listings.PromotionListingsApiService
import pl.velvirix.lib_service.service.shipments.ShipmentsApi
import pl.velvirix.lib_service.service.shipments.ShipmentsApiService
import pl.velvirix.lib_service.service.shopping_lists.ShoppingListsApi
import pl.velvirix.lib_service.service.shopping_lists.ShoppingListsApiService
import pl.velvirix.lib_service.service.time.TimeApi
import pl.velvirix.lib_service.service.time.TimeApiService
import pl.velvirix.lib_service.service.token.TokenApi
import pl.velvirix.lib_service.service.token.TokenApiService
import pl.velvirix.lib_service.service.virtual_assistant.EvdaLiaApi
import pl.velvirix.lib_service.service.virtual_assistant.EvdaLiaApiService
import pl.velvirix.lib_ui_common.box.ExactAlarmPermission
import pl.velvirix.lib_ui_common.box.NotificationsEnabledChecker
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Koin definitions of the network layer: serialization, HTTP clients,
 * Retrofit instances and the API services built on top of them.
 */
internal class NetworkModuleDefinition : Function1<Module, Unit> {
    /**
     * Because the class is a (Module) -> Unit, Kotlin accepts it wherever a Module.() -> Unit
     * declaration block is expected, such as a module builder.
     */
    companion object {
        /**
         * The class has no fields, so this one instance can be applied to any number of modules.
         */
        val instance = NetworkModuleDefinition()
    }

    /**
     * Only records definitions into the given module. Nothing is constructed here: Koin builds
     * each single when it is first requested and each factory on every request.
     */
    override fun invoke(module: Module) {
        // Makes the module the receiver, so the private Module extensions below can be called
        // without a prefix.
        with(module) {
            // The order of these calls sets only the registration order. Construction order comes
            // from requests at runtime, so moving a call does not change which objects get built.
            declareMoshi()
            declareMoshiConverterFactory()
            declareNetworkAdapterFactory()
            declareApiClientBuilder()
            declareXkomAuthClientBuilder()
            declareApiAuthClient()
            declareApiClient()
            declareXkomAuthClient()
            declareApiAuthRetrofit()
            declareApiRetrofit()
            declareXkomAuthRetrofit()
            // The first group binds the *Api interfaces, each as an unqualified single resolved by
            // type alone.
            declareAccountService()
            declareAccountProfileService()
            declareBasketService()
            declareCategoriesService()
            declareContentService()
            declareDepartmentsService()
            declareDeliveryPointsService()
            declareDeviceRegistrationService()
            declareFileDownloadService()
            declareGlobalParametersService()
            declareGroupsService()
            declareHotShotService()
            declareInpostPackstationsService()
            declareNewsService()
            declareOrdersService()
            declarePaymentsService()
            declareProductsService()
            declarePromotionListingsService()
            declareShipmentsService()
            declareConsentsService()
            declareTimeService()
            declareShoppingListsService()
            declareTokenService()
            declareBoxService()
            declareBoxItemsService()
            declareCountersService()
            declareEvdaLiaService()
            declareGiftCardsService()
            declareDeliveryService()

            // The second group binds the *ApiService types. The notification repository,
            // notifications-enabled checker and exact-alarm permission are registered among them.
            declareAccountServiceApi()
            declareAccountProfileServiceApi()
            declareBasketServiceApi()
            declareCategoriesServiceApi()
            declareContentServiceApi()
            declareDepartmentsServiceApi()
            declareDeliveryPointsServiceApi()
            declareDeviceRegistrationServiceApi()
            declareFileDownloadServiceApi()
            declareGlobalParametersServiceApi()
            declareGroupsServiceApi()
            declareHotShotServiceApi()
            declareInpostPackstationsServiceApi()
            declareNewsServiceApi()
            declareOrdersServiceApi()
            declarePaymentsServiceApi()
            declareProductsServiceApi()
            declareShipmentsServiceApi()
            declareConsentsServiceApi()
            declareTimeServiceApi()
            declareShoppingListsServiceApi()
            declareTokenServiceApi()
            // Registers SalesforceNotificationsRepository, which is not an *ApiService type; its
            // place in this group is only call position.
            declareFirebaseRepository()
            declareBoxServiceApi()
            declareBoxItemsServiceApi()
            declareNotificationsEnabledChecker()
            declareExactAlarmPermission()
            declareCountersServiceApi()
            declareEvdaLiaServiceApi()
            declareGiftCardsServiceApi()
            declareDeliveryServiceApi()
            // Its method is declared earlier than it is called. Call position has no effect on
            // lookups, which go by type.
            declarePromotionListingsServiceApi()
        }
    }

    /**
     * The definition lambda runs with Koin's scope as receiver and the request parameters as it.
     * with(MoshiFactory) brings that object's createMoshi into reach, and the parameters are
     * passed on to it.
     */
    private fun Module.declareMoshi() {
        // Consumers must ask for Moshi with this exact qualifier, because no unqualified Moshi is
        // declared in this module.
        val token = named("apiMoshi")
        single<Moshi>(
            qualifier = token,
            definition = { with(MoshiFactory) { createMoshi(it) } }
        )
    }

    /**
     * The bound reference must fit Koin's definition shape, taking the scope and the parameters
     * and returning a Converter.Factory. Koin calls it once and caches the result under
     * apiMoshiConverter.
     */
    private fun Module.declareMoshiConverterFactory() {
        val token = named("apiMoshiConverter")
        single<Converter.Factory>(
            qualifier = token,
            definition = MoshiConverterFactoryDefinition::createMoshiConverterFactory
        )
    }

    /**
     * Here the NetworkResponseAdapterFactory object is itself the definition, so it must be a
     * function value of Koin's definition type. The CallAdapter.Factory it returns is cached as a
     * single.
     */
    private fun Module.declareNetworkAdapterFactory() {
        val token = named("networkResponseAdapterFactory")
        single<CallAdapter.Factory>(
            qualifier = token,
            definition = NetworkResponseAdapterFactory
        )
    }

    /**
     * Declared with factory rather than single, so each request gets a new, mutable
     * OkHttpClient.Builder. A shared builder would carry settings applied for one client into the
     * next client built from it.
     */
    private fun Module.declareApiClientBuilder() {
        val token = named("apiClientBuilder")
        factory<OkHttpClient.Builder>(
            qualifier = token,
            definition = ApiClientBuilderFactory::createApiClientBuilder
        )
    }

    /**
     * A second builder of the same type, told apart only by the xkomAuthClientBuilder qualifier.
     * The ApiClientFactory object is the definition, and every request again yields a fresh
     * builder.
     */
    private fun Module.declareXkomAuthClientBuilder() {
        val token = named("xkomAuthClientBuilder")
        factory<OkHttpClient.Builder>(
            qualifier = token,
            definition = ApiClientFactory
        )
    }

    /**
     * Three OkHttpClient singles follow, under apiAuthClient, apiClient and xkomAuthClient. None
     * is unqualified, so a lookup of OkHttpClient without a name finds none of them in this
     * module.
     */
    private fun Module.declareApiAuthClient() {
        val token = named("apiAuthClient")
        single<OkHttpClient>(
            qualifier = token,
            definition = ApiAuthClientFactory::createApiClient
        )
    }

    /**
     * Kept as one client for as long as the Koin container holds this module. The creator is a
     * bound member of ApiClientProviderFactory, while the apiAuthClient entry above uses
     * ApiAuthClientFactory.
     */
    private fun Module.declareApiClient() {
        val token = named("apiClient")
        single<OkHttpClient>(
            qualifier = token,
            definition = ApiClientProviderFactory::createApiClient
        )
    }

    /**
     * Its qualifier differs from xkomAuthClientBuilder above, so the client and its builder are
     * separate keys even though the names are close.
     */
    private fun Module.declareXkomAuthClient() {
        val token = named("xkomAuthClient")
        single<OkHttpClient>(
            qualifier = token,
            definition = XkomAuthClientFactory::createXkomAuthClient
        )
    }

    /**
     * Three Retrofit singles pair with the three client names. Which client, converter and adapter
     * each one uses is decided inside its creator, not by anything written here.
     */
    private fun Module.declareApiAuthRetrofit() {
        val token = named("apiAuthRetrofit")
        single<Retrofit>(
            qualifier = token,
            definition = ApiAuthRetrofitDefinition::createApiAuthRetrofit
        )
    }

    /**
     * The MobileApiRetrofitFactory object is the definition value itself and runs once, when
     * apiRetrofit is first requested.
     */
    private fun Module.declareApiRetrofit() {
        val token = named("apiRetrofit")
        single<Retrofit>(
            qualifier = token,
            definition = MobileApiRetrofitFactory
        )
    }

    /**
     * The AuthRetrofitFactory object is likewise the definition. Renaming the xkomAuthRetrofit
     * qualifier means renaming it everywhere this Retrofit is requested.
     */
    private fun Module.declareXkomAuthRetrofit() {
        val token = named("xkomAuthRetrofit")
        single<Retrofit>(
            qualifier = token,
            definition = AuthRetrofitFactory
        )
    }

    /**
     * From here on, service entries carry no qualifier, so there is one AccountApi per Koin
     * context and every get of AccountApi receives that same object.
     */
    private fun Module.declareAccountService() {
        single<AccountApi>(
            definition = AccountServiceFactory
        )
    }

    private fun Module.declareAccountProfileService() {
        single<AccountProfileApi>(
            definition = AccountProfileServiceFactory
        )
    }

    /**
     * As with the account entries, the creator here is an object passed directly as the
     * definition, so it is invoked with Koin's scope and parameters.
     */
    private fun Module.declareBasketService() {
        single<BasketApi>(
            definition = BasketServiceFactory
        )
    }

    private fun Module.declareCategoriesService() {
        single<CategoriesApi>(
            definition = CategoriesServiceFactory
        )
    }

    private fun Module.declareContentService() {
        single<ContentApi>(
            definition = ContentServiceFactory
        )
    }

    /**
     * Here the definition switches to a lambda that enters the provider with with() and forwards
     * the parameters as it. Only the first requester's parameters reach createDepartmentsService,
     * because later requests get the cached single whatever they pass.
     */
    private fun Module.declareDepartmentsService() {
        single<DepartmentsApi>(
            definition = { with(DepartmentsServiceProvider) { createDepartmentsService(it) } }
        )
    }

    private fun Module.declareDeliveryPointsService() {
        single<DeliveryPointsApi>(
            definition = { with(DeliveryPointsServiceProvider) { createDeliveryPointsService(it) } }
        )
    }

    private fun Module.declareDeviceRegistrationService() {
        single<DeviceRegistrationApi>(
            definition = { with(DeviceRegistrationServiceProvider) { createDeviceRegistrationService(it) } }
        )
    }

    /**
     * FileDownloadApi lives in a file_download package rather than under service, but it is bound
     * the same way as its neighbours.
     */
    private fun Module.declareFileDownloadService() {
        single<FileDownloadApi>(
            definition = { with(FileDownloadServiceProvider) { createFileDownloadService(it) } }
        )
    }

    private fun Module.declareGlobalParametersService() {
        single<GlobalParametersApi>(
            definition = { with(GlobalParametersServiceProvider) { createGlobalParametersService(it) } }
        )
    }

    /**
     * A bound reference to a member of GroupsApiFactory, which Koin invokes with its scope and
     * parameters, like the lambdas above.
     */
    private fun Module.declareGroupsService() {
        single<GroupsApi>(
            definition = GroupsApiFactory::createGroupsApi
        )
    }

    private fun Module.declareHotShotService() {
        single<HotShotsApi>(
            definition = HotShotApiFactory::createHotShotApi
        )
    }

    private fun Module.declareInpostPackstationsService() {
        single<InPostPackStationsApi>(
            definition = InpostPackstationsApiFactory::createInpostPackstationsApi
        )
    }

    private fun Module.declareNewsService() {
        single<NewsApi>(
            definition = NewsApiFactory::createNewsApi
        )
    }

    private fun Module.declareOrdersService() {
        single<OrdersApi>(
            definition = OrdersApiFactory::createOrdersApi
        )
    }

    private fun Module.declarePaymentsService() {
        single<PaymentsApi>(
            definition = PaymentsApiFactory::createPaymentsApi
        )
    }

    private fun Module.declareProductsService() {
        single<ProductsApi>(
            definition = ProductsApiFactory::createProductsApi
        )
    }

    /**
     * This is the *Api side of promotion listings; its PromotionListingsApiService counterpart is
     * the last entry registered in invoke.
     */
    private fun Module.declarePromotionListingsService() {
        single<PromotionListingsApi>(
            definition = PromotionListingsServiceDefinition::createPromotionListingsService
        )
    }

    /**
     * The creator here is a member of a Definition object, while the matching ShipmentsApiService
     * below is built by the ShipmentsServiceFactory object.
     */
    private fun Module.declareShipmentsService() {
        single<ShipmentsApi>(
            definition = ShipmentsServiceDefinition::createShipmentsService
        )
    }

    private fun Module.declareConsentsService() {
        single<ConsentsApi>(
            definition = ConsentsServiceDefinition::createConsentsService
        )
    }

    private fun Module.declareTimeService() {
        single<TimeApi>(
            definition = TimeServiceDefinition::createTimeService
        )
    }

    private fun Module.declareShoppingListsService() {
        single<ShoppingListsApi>(
            definition = ShoppingListsServiceDefinition::createShoppingListsService
        )
    }

    /**
     * TokenApi is built by TokenServiceFactory, while TokenApiService below comes from
     * TokenManagerFactory. They are two distinct types and two separate singletons.
     */
    private fun Module.declareTokenService() {
        single<TokenApi>(
            definition = TokenServiceFactory
        )
    }

    private fun Module.declareBoxService() {
        single<BoxApi>(
            definition = BoxServiceFactory
        )
    }

    private fun Module.declareBoxItemsService() {
        single<BoxItemsApi>(
            definition = BoxItemsServiceFactory
        )
    }

    private fun Module.declareCountersService() {
        single<CountersApi>(
            definition = CountersServiceFactory
        )
    }

    private fun Module.declareEvdaLiaService() {
        single<EvdaLiaApi>(
            definition = EvdaLiaServiceFactory
        )
    }

    private fun Module.declareGiftCardsService() {
        single<GiftCardsApi>(
            definition = GiftCardsServiceFactory
        )
    }

    /**
     * Last of the *Api group; DeliveryApiService is registered at the end of the second group.
     */
    private fun Module.declareDeliveryService() {
        single<DeliveryApi>(
            definition = { with(DeliveryServiceProvider) { createDeliveryService(it) } }
        )
    }

    /**
     * AccountApiService is a different type from AccountApi, so both singles coexist and a request
     * for one never returns the other.
     */
    private fun Module.declareAccountServiceApi() {
        single<AccountApiService>(
            definition = { with(AccountServiceProvider) { createAccountService(it) } }
        )
    }

    private fun Module.declareAccountProfileServiceApi() {
        single<AccountProfileApiService>(
            definition = { with(AccountProfileServiceProvider) { createAccountProfileService(it) } }
        )
    }

    private fun Module.declareBasketServiceApi() {
        single<BasketsApiService>(
            definition = { with(BasketServiceProvider) { createBasketService(it) } }
        )
    }

    private fun Module.declareCategoriesServiceApi() {
        single<CategoriesApiService>(
            definition = { with(CategoriesServiceProvider) { createCategoriesService(it) } }
        )
    }

    /**
     * Built by a method named createContentRepository. The single is keyed by the declared
     * ContentApiService type, so callers must ask for that type, not for the concrete class
     * returned.
     */
    private fun Module.declareContentServiceApi() {
        single<ContentApiService>(
            definition = ContentRepositoryFactory::createContentRepository
        )
    }

    private fun Module.declareDepartmentsServiceApi() {
        single<DepartmentsApiService>(
            definition = DepartmentsRepositoryFactory::createDepartmentsRepository
        )
    }

    private fun Module.declareDeliveryPointsServiceApi() {
        single<DeliveryPointsApiService>(
            definition = DeliveryPointsRepositoryFactory::createDeliveryPointsRepository
        )
    }

    private fun Module.declareDeviceRegistrationServiceApi() {
        single<DeviceRegistrationsApiService>(
            definition = DeviceRegistrationRepositoryFactory::createDeviceRegistrationRepository
        )
    }

    private fun Module.declareFileDownloadServiceApi() {
        single<FileDownloadApiService>(
            definition = FileDownloadRepositoryFactory::createFileDownloadRepository
        )
    }

    private fun Module.declareGlobalParametersServiceApi() {
        single<GlobalParametersApiService>(
            definition = GlobalParametersRepositoryFactory::createGlobalParametersRepository
        )
    }

    /**
     * Groups, hot shot, InPost pack station, news, orders and payments services come from members
     * of Definition objects, passed as bound references.
     */
    private fun Module.declareGroupsServiceApi() {
        single<GroupsApiService>(
            definition = GroupsServiceDefinition::createGroupsService
        )
    }

    private fun Module.declareHotShotServiceApi() {
        single<HotShotsApiService>(
            definition = HotShotServiceDefinition::createHotShotService
        )
    }

    private fun Module.declareInpostPackstationsServiceApi() {
        single<InPostPackStationsApiService>(
            definition = InpostPackstationsServiceDefinition::createInpostPackstationsService
        )
    }

    private fun Module.declareNewsServiceApi() {
        single<NewsApiService>(
            definition = NewsServiceDefinition::createNewsService
        )
    }

    private fun Module.declareOrdersServiceApi() {
        single<OrdersApiService>(
            definition = OrdersServiceDefinition::createOrdersService
        )
    }

    private fun Module.declarePaymentsServiceApi() {
        single<PaymentsApiService>(
            definition = PaymentsServiceDefinition::createPaymentsService
        )
    }

    /**
     * Bound as ProductsApiService2, the name used as it stands. A lookup of any other products
     * service type gets nothing from this entry.
     */
    private fun Module.declareProductsServiceApi() {
        single<ProductsApiService2>(
            definition = ProductsServiceDefinition::createProductsService
        )
    }

    private fun Module.declarePromotionListingsServiceApi() {
        single<PromotionListingsApiService>(
            definition = PromotionListingsRepositoryFactory::createPromotionListingsRepository
        )
    }

    /**
     * From here to tokens, the creators are objects passed whole as definitions rather than member
     * references.
     */
    private fun Module.declareShipmentsServiceApi() {
        single<ShipmentsApiService>(
            definition = ShipmentsServiceFactory
        )
    }

    private fun Module.declareConsentsServiceApi() {
        single<ConsentsApiService>(
            definition = ConsentsServiceFactory
        )
    }

    private fun Module.declareTimeServiceApi() {
        single<TimeApiService>(
            definition = TimeServiceFactory
        )
    }

    private fun Module.declareShoppingListsServiceApi() {
        single<ShoppingListsApiService>(
            definition = ShoppingListsServiceFactory
        )
    }

    /**
     * Keyed by TokenApiService even though it is built by TokenManagerFactory; lookups must use
     * the declared type.
     */
    private fun Module.declareTokenServiceApi() {
        single<TokenApiService>(
            definition = TokenManagerFactory
        )
    }

    /**
     * Binds SalesforceNotificationsRepository as an unqualified single, built by the
     * MessagingServiceFactory object.
     */
    private fun Module.declareFirebaseRepository() {
        single<SalesforceNotificationsRepository>(
            definition = MessagingServiceFactory
        )
    }

    /**
     * Box and box-items services return to the with()-lambda shape, so only the first request's
     * parameters reach the provider.
     */
    private fun Module.declareBoxServiceApi() {
        single<BoxApiService>(
            definition = { with(BoxServiceProvider) { createBoxService(it) } }
        )
    }

    private fun Module.declareBoxItemsServiceApi() {
        single<BoxItemsApiService>(
            definition = { with(BoxItemsServiceProvider) { createBoxItemsService(it) } }
        )
    }

    /**
     * NotificationsEnabledChecker comes from the lib_ui_common box package, yet it is registered
     * in this network module. Its provider receives Koin's parameters the same way the service
     * providers do.
     */
    private fun Module.declareNotificationsEnabledChecker() {
        single<NotificationsEnabledChecker>(
            definition = { with(NotificationsEnabledCheckerProvider) { createNotificationsEnabledChecker(it) } }
        )
    }

    /**
     * Like the checker above, ExactAlarmPermission is created once, on first request, and then
     * shared by every caller in the Koin context.
     */
    private fun Module.declareExactAlarmPermission() {
        single<ExactAlarmPermission>(
            definition = { with(ExactAlarmPermissionProvider) { createExactAlarmPermission(it) } }
        )
    }

    /**
     * CountersApiService is built through the with()-lambda shape, unlike CountersApi in the first
     * group, which comes from an object definition.
     */
    private fun Module.declareCountersServiceApi() {
        single<CountersApiService>(
            definition = { with(CountersServiceProvider) { createCountersService(it) } }
        )
    }

    /**
     * EvdaLia, gift cards and delivery services each come from a createXRepository member, keyed
     * by their *ApiService types.
     */
    private fun Module.declareEvdaLiaServiceApi() {
        single<EvdaLiaApiService>(
            definition = EvdaLiaRepositoryFactory::createEvdaLiaRepository
        )
    }

    private fun Module.declareGiftCardsServiceApi() {
        single<GiftCardsApiService>(
            definition = GiftCardsRepositoryFactory::createGiftCardsRepository
        )
    }

    /**
     * The *ApiService counterpart of the last *Api entry; DeliveryApi and DeliveryApiService
     * remain separate singletons.
     */
    private fun Module.declareDeliveryServiceApi() {
        single<DeliveryApiService>(
            definition = DeliveryRepositoryFactory::createDeliveryRepository
        )
    }
}
