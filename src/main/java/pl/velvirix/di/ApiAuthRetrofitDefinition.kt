/*
 * Builds a Retrofit instance from three named bindings in the given Koin scope: an OkHttp client,
 * a converter factory and a call adapter factory. It sets them on a fixed base URL passed through
 * BaseUrls.of. Koin's get throws if any of these names has no matching definition.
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

internal object ApiAuthRetrofitDefinition {
    fun createApiAuthRetrofit(scope: Scope, parameters: ParametersHolder): Retrofit {
        val builder: Retrofit.Builder = Retrofit.Builder();
        val httpClient: OkHttpClient = scope.get<OkHttpClient>(OkHttpClient::class, named("apiAuthClient"), null);
        val moshiConverterFactory: Converter.Factory = scope.get<Converter.Factory>(Converter.Factory::class, named("apiMoshiConverter"), null);
        val networkResponseAdapterFactory: CallAdapter.Factory = scope.get<CallAdapter.Factory>(CallAdapter.Factory::class, named("networkResponseAdapterFactory"), null);
        // Only the one converter and one call adapter are added, so body conversion and call
        // wrapping depend on the two named factories resolved above.
        return builder.client(httpClient).baseUrl(BaseUrls.of("https://mobileapi.store.example/")).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(networkResponseAdapterFactory).build();
    };
}
