/*
 * Builds PromotionListingsApiService around the PromotionListingsApi resolved from the Koin scope
 * by class, creating a fresh service object every time the factory runs.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.promotion_listings.PromotionListingsApi
import pl.velvirix.lib_service.service.promotion_listings.PromotionListingsApiService

object PromotionListingsRepositoryFactory {
    fun createPromotionListingsRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): PromotionListingsApiService {
        return PromotionListingsApiService(scope.get(PromotionListingsApi::class))
    }
}
