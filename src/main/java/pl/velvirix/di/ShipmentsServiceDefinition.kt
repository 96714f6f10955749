/*
 * Returns a ShipmentsApi proxy generated by the Retrofit registered under apiAuthRetrofit,
 * inheriting its HTTP client, base URL and body conversion.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.shipments.ShipmentsApi
import retrofit2.Retrofit

internal object ShipmentsServiceDefinition {
    fun createShipmentsService(scope: Scope, parameters: ParametersHolder): ShipmentsApi {
        val apiAuthRetrofit: Retrofit = scope.get<Retrofit>(Retrofit::class, named("apiAuthRetrofit"), null);
        return apiAuthRetrofit.create(ShipmentsApi::class.java);
    };
}
