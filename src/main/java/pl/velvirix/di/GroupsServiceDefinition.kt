/*
 * Resolves GroupsApi without a qualifier or parameters and wraps it in a new GroupsApiService; the
 * supplied parameters are ignored.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.groups.GroupsApi
import pl.velvirix.lib_service.service.groups.GroupsApiService

internal object GroupsServiceDefinition {
    fun createGroupsService(scope: Scope, parameters: ParametersHolder): GroupsApiService {
        val groupsApi: GroupsApi = scope.get<GroupsApi>(GroupsApi::class, null, null);
        return GroupsApiService(groupsApi);
    };
}
