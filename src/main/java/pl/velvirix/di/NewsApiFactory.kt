/*
 * Resolves the Retrofit named apiAuthRetrofit and has it generate a proxy implementing NewsApi,
 * whose requests then use that Retrofit's base URL and client.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.news.NewsApi
import retrofit2.Retrofit
import retrofit2.create

object NewsApiFactory {
    fun createNewsApi(scope: Scope, parameters: ParametersHolder): NewsApi {
        return scope.get<Retrofit>(qualifier = named("apiAuthRetrofit")).create<NewsApi>()
    }
}
