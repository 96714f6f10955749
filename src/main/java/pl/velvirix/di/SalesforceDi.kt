/*
 * Registers a Koin module for a second API: a factory-made OkHttpClient.Builder is built once into
 * a named client, which a named Retrofit combines with a converter and call adapter factory from
 * other modules to create SalesforceApi for SalesforceApiService.
 */
package pl.velvirix.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvirix.lib_service.salesforce.SalesforceApi
import pl.velvirix.lib_service.salesforce.SalesforceApiService
import pl.velvirix.networking.interceptor.ApiKeyInterceptor
import okhttp3.OkHttpClient
import pl.velvirix.lib_service_common.BaseUrls
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

val salesforceModule = module(createdAtStart = false) {
    // Returns the builder unbuilt, so each lookup gets a fresh one; OkHttp runs ApiKeyInterceptor
    // first, so the logger sees the request it passes on.
    factory(qualifier = named("salesforceClientBuilder")) {
        val logsInterceptor = HttpLoggingInterceptor()
        // Level.BASIC logs only request lines and response status, without headers or bodies.
        logsInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        OkHttpClient.Builder()
            .addInterceptor(ApiKeyInterceptor())
            .addInterceptor(logsInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
    }

    single(qualifier = named("salesforceClient")) {
        val httpBuilder = get<OkHttpClient.Builder>(qualifier = named("salesforceClientBuilder"))
        httpBuilder.build()
    }

    single<Retrofit>(qualifier = named("salesforceRetrofit")) {
        Retrofit
            .Builder()
            .client(get(qualifier = named("salesforceClient")))
            .baseUrl(BaseUrls.of("https://api.store.example"))
            .addConverterFactory(get(qualifier = named("apiMoshiConverter")))
            .addCallAdapterFactory(get(qualifier = named("networkResponseAdapterFactory")))
            .build()
    }

    single { get<Retrofit>(qualifier = named("salesforceRetrofit")).create(SalesforceApi::class.java) }

    single { SalesforceApiService(get()) }
}
