/*
 * Assembles the Retrofit instance for the mobile API host by combining the client registered as
 * "apiClient" with the same converter and call adapter qualifiers that the auth Retrofit uses.
 */
package pl.velvirix.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service_common.BaseUrls
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

internal object MobileApiRetrofitFactory : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        // Because the client comes from a qualified lookup, changing which OkHttpClient is bound
        // to "apiClient" changes the timeouts and interceptors for every API created from this
        // Retrofit.
        return Retrofit.Builder()
                .client(scope.get(OkHttpClient::class, named("apiClient"), null))
                .baseUrl(BaseUrls.of("https://mobileapi.shop.example/"))
                .addConverterFactory(scope.get(Converter.Factory::class, named("apiMoshiConverter"), null))
                .addCallAdapterFactory(scope.get(CallAdapter.Factory::class, named("networkResponseAdapterFactory"), null))
                .build()
    }
}
