/*
 * Builds a Koin module that wires the LocationIQ search client. A Moshi converter, an OkHttp
 * client and a network-response call adapter feed one Retrofit instance. That instance creates the
 * LocationIqApi proxy backing SearchLocationService. Parts are looked up by string qualifiers, so
 * each name in named() must match between its definition and its get().
 */
package pl.velvirix.di

import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvirix.lib_locationiq_service.LocationIqApi
import pl.velvirix.lib_locationiq_service.LocationIqServiceImpl
import pl.velvirix.lib_locationiq_service.SearchLocationService
import pl.velvirix.lib_service_common.BaseUrls
import pl.velvirix.lib_service_common.NetworkResponseCallAdapterFactory
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val locationIqModule = module {
    // No custom adapters are registered on the Moshi instance given to the converter.
    single<Converter.Factory>(named("locationIqMoshiConverter")) {
        MoshiConverterFactory.create(
            Moshi.Builder()
                .build()
        )
    }

    // A factory builds a new OkHttpClient on every get(). Here only the singleton Retrofit
    // definition requests it, so in practice one client is made per container.
    factory(named("locationIqHttpClient")) {
        val logging = HttpLoggingInterceptor()
        // NONE keeps request URLs, headers and bodies out of the device logs.
        logging.level = HttpLoggingInterceptor.Level.NONE
        // Connect and read each wait at most 30 seconds; the write timeout keeps OkHttp's default.
        OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    single<CallAdapter.Factory>(named("locationIqNetworkResponseAdapterFactory")) { NetworkResponseCallAdapterFactory() }

    single<Retrofit>(named("locationIqRetrofit")) {
        val builder = Retrofit.Builder()
        builder
            .client(get(named("locationIqHttpClient")))
            .baseUrl(BaseUrls.of("https://eu1.locationiq.com"))
            .addConverterFactory(get(named("locationIqMoshiConverter")))
            .addCallAdapterFactory(get(named("locationIqNetworkResponseAdapterFactory")))
            .build()
    }

    // Bound without a qualifier, so the get() in the SearchLocationService definition below resolves
    // it by type.
    single { get<Retrofit>(named("locationIqRetrofit")).create(LocationIqApi::class.java) }

    single<SearchLocationService> {
        LocationIqServiceImpl(get(), "YOUR_LOCATIONIQ_API_KEY")
    }
}
