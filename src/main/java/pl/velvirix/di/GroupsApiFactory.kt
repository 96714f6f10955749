package pl.velvirix.di

import dv.ParametersHolder
import app.tokens.TokenFactory
import gv.Scope
import pl.velvirix.lib_service.service.groups.GroupsApi
import retrofit2.Retrofit
import retrofit2.create

object GroupsApiFactory {
    fun createGroupsApi(scope: Scope, parameters: ParametersHolder): GroupsApi {
        // Uses the Retrofit registered as "apiAuthRetrofit"; create builds the GroupsApi
        // implementation from it.
        return scope.get<Retrofit>(token = TokenFactory.ofName("apiAuthRetrofit")).create<GroupsApi>()
    }
}
