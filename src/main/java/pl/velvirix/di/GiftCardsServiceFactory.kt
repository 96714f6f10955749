/*
 * Supplies the gift cards API by resolving the "apiAuthRetrofit" Retrofit from the scope and
 * letting it generate the interface implementation.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.gift_cards.GiftCardsApi
import retrofit2.Retrofit

internal object GiftCardsServiceFactory : (Scope, ParametersHolder) -> GiftCardsApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GiftCardsApi {
        return scope.get<Retrofit>(named("apiAuthRetrofit"), null).create(GiftCardsApi::class.java)
    }
}
