/*
 * Asks the Retrofit bound as apiAuthRetrofit to implement PromotionListingsApi, so listing
 * requests reuse that instance's client, base URL, converter and call adapter.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.promotion_listings.PromotionListingsApi
import retrofit2.Retrofit

internal object PromotionListingsServiceDefinition {
    fun createPromotionListingsService(scope: Scope, parameters: ParametersHolder): PromotionListingsApi {
        val apiAuthRetrofit: Retrofit = scope.get<Retrofit>(Retrofit::class, named("apiAuthRetrofit"), null);
        return apiAuthRetrofit.create(PromotionListingsApi::class.java);
    };
}
