package pl.velvirix.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvirix.lib_service.salesforce.SalesforceApi
import pl.velvirix.lib_service.salesforce.SalesforceApiService
import pl.velvirix.networking.interceptor.ApiKeyInterceptor
import retrofit2.z_2
import app.socket.o_2
import java.util.concurrent.TimeUnit

val salesforceModule = module(createdAtStart = false) {
    // Factory scope gives a fresh builder on every lookup, so configuring one never affects
    // another.
    factory(qualifier = named("salesforceClientBuilder")) {
        val logsInterceptor = HttpLoggingInterceptor()
        // Level.BODY writes full request and response bodies to the log.
        logsInterceptor.b(HttpLoggingInterceptor.Level.BODY)

        o_2.a_2()
            .a(ApiKeyInterceptor())
            .a(logsInterceptor)
            .R(30, TimeUnit.SECONDS)
            .U(30, TimeUnit.SECONDS)
    }

    // One shared client for every lookup of "salesforceClient", built once.
    single(qualifier = named("salesforceClient")) {
        val httpBuilder = get<o_2.a_2>(qualifier = named("salesforceClientBuilder"))
        httpBuilder.c()
    }

    // Neither of these qualifiers is defined here, and the module is lazy, so a missing provider
    // fails on first use.
    single<z_2>(qualifier = named("salesforceRetrofit")) {
        z_2
            .b()
            .g(get(qualifier = named("salesforceClient")))
            .c("https://api.store.example")
            .b(get(qualifier = named("apiMoshiConverter")))
            .a(get(qualifier = named("networkResponseAdapterFactory")))
            .e()
    }

    single { get<z_2>(qualifier = named("salesforceRetrofit")).b(SalesforceApi::class.java) }

    single { SalesforceApiService(get()) }
}
