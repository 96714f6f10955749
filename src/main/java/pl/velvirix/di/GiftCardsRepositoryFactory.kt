/*
 * Returns a new GiftCardsApiService wrapping the GiftCardsApi that the Koin scope resolves by
 * class, which throws if no such definition exists.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.gift_cards.GiftCardsApi
import pl.velvirix.lib_service.service.gift_cards.GiftCardsApiService

object GiftCardsRepositoryFactory {
    fun createGiftCardsRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): GiftCardsApiService {
        return GiftCardsApiService(scope.get(GiftCardsApi::class))
    }
}
