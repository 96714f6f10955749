/*
 * Fetches the unqualified NewsApi from the Koin scope and returns a new NewsApiService built on
 * it, ignoring parameters.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.news.NewsApi
import pl.velvirix.lib_service.service.news.NewsApiService

internal object NewsServiceDefinition {
    fun createNewsService(scope: Scope, parameters: ParametersHolder): NewsApiService {
        val newsApi: NewsApi = scope.get<NewsApi>(NewsApi::class, null, null);
        return NewsApiService(newsApi);
    };
}
