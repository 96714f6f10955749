/*
 * Assembles the Retrofit instance for the auth host by combining the client qualified
 * "xkomAuthClient" with the Moshi converter and the response call adapter taken from the scope.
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

internal object AuthRetrofitFactory : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        // Every dependency is fetched by qualifier, so if any of these three names has no
        // definition in the container, this factory throws when it is resolved.
        return Retrofit.Builder()
                .client(scope.get(OkHttpClient::class, named("xkomAuthClient"), null))
                .baseUrl(BaseUrls.of("https://auth.shop.example"))
                .addConverterFactory(scope.get(Converter.Factory::class, named("apiMoshiConverter"), null))
                .addCallAdapterFactory(scope.get(CallAdapter.Factory::class, named("networkResponseAdapterFactory"), null))
                .build()
    }
}
