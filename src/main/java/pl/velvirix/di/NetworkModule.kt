package pl.velvirix.di

import android.accounts.AccountManager
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvirix.lib_promoapi_service.MoshiBigDecimalAdapter
import pl.velvirix.lib_service_common.BaseUrls
import pl.velvirix.lib_service_common.NetworkResponseCallAdapterFactory
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The promo API has no host of its own in the app's code; it is named after its qualifiers.
 */
private const val PROMO_API_BASE_URL = "https://promoapi.shop.example/"

/**
 * The HTTP stacks of the hosts besides the app's own API (whose clients and Retrofits are in
 * serviceModule): Salesforce events, recommendations, LocationIQ and the promo API. Also the
 * AccountManager that AuthInterceptor reads the tokens from.
 */
val networkModule: Module = module {
    includes(salesforceModule, evdaLiaModule, locationIqModule)

    single { AccountManager.get(get()) }

    // The promo API's own Moshi: its prices come as decimal strings.
    single<Converter.Factory>(named(PromoApiQualifiers.promoApiMoshiConverterName)) {
        MoshiConverterFactory.create(
            Moshi.Builder()
                .add(MoshiBigDecimalAdapter)
                .build()
        )
    }

    single(named(PromoApiQualifiers.promoApiHttpClientName)) {
        OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    single<CallAdapter.Factory>(named(PromoApiQualifiers.promoApiNetworkResponseAdapterFactoryName)) {
        NetworkResponseCallAdapterFactory()
    }

    single<Retrofit>(named(PromoApiQualifiers.promoApiRetrofitName)) {
        Retrofit.Builder()
            .client(get(named(PromoApiQualifiers.promoApiHttpClientName)))
            .baseUrl(BaseUrls.of(PROMO_API_BASE_URL))
            .addConverterFactory(get(named(PromoApiQualifiers.promoApiMoshiConverterName)))
            .addCallAdapterFactory(get(named(PromoApiQualifiers.promoApiNetworkResponseAdapterFactoryName)))
            .build()
    }
}
