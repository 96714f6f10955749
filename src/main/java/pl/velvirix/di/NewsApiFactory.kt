package pl.velvirix.di

import dv.ParametersHolder
import app.tokens.TokenFactory
import gv.Scope
import pl.velvirix.lib_service.service.news.NewsApi
import retrofit2.Retrofit
import retrofit2.create

object NewsApiFactory {
    fun createNewsApi(scope: Scope, parameters: ParametersHolder): NewsApi {
        // Requires a Retrofit bound under the exact name "apiAuthRetrofit" in this scope.
        return scope.get<Retrofit>(token = TokenFactory.ofName("apiAuthRetrofit")).create<NewsApi>()
    }
}
