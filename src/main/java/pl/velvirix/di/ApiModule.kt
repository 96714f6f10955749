package pl.velvirix.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvirix.lib_promoapi_service.PromoApi
import pl.velvirix.lib_promoapi_service.PromoApiService
import pl.velvirix.lib_promoapi_service.PromoApiServiceImpl
import pl.velvirix.lib_service.service.sales_master2.SalesMaster2Api
import pl.velvirix.lib_service.service.sales_master2.SalesMaster2ApiService
import pl.velvirix.networking.interceptor.ShopPlaceholderInterceptor
import retrofit2.Retrofit

/**
 * The APIs that serviceModule does not bind: the promo API on its own Retrofit (networkModule),
 * and SalesMaster2, which lives on the app's API host.
 */
val apiModule: Module = module {
    single { get<Retrofit>(named(PromoApiQualifiers.promoApiRetrofitName)).create(PromoApi::class.java) }

    // The promo API names the shop in its paths and takes its key as a query parameter.
    single<PromoApiService> {
        PromoApiServiceImpl(get(), ShopPlaceholderInterceptor.SHOP, "YOUR_PROMO_API_KEY", get())
    }

    single { get<Retrofit>(named("apiAuthRetrofit")).create(SalesMaster2Api::class.java) }

    single { SalesMaster2ApiService(get()) }
}
