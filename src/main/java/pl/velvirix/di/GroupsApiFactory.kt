/*
 * Creates the GroupsApi implementation as a Retrofit proxy from the Retrofit registered under
 * apiAuthRetrofit, so its calls go through that instance's client and converters.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.groups.GroupsApi
import retrofit2.Retrofit
import retrofit2.create

object GroupsApiFactory {
    fun createGroupsApi(scope: Scope, parameters: ParametersHolder): GroupsApi {
        return scope.get<Retrofit>(qualifier = named("apiAuthRetrofit")).create<GroupsApi>()
    }
}
