/*
 * Returns a new InPostPackStationsApiService that wraps the InPostPackStationsApi found in the
 * given Koin scope.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.inpost_packstations.InPostPackStationsApi
import pl.velvirix.lib_service.service.inpost_packstations.InPostPackStationsApiService

internal object InpostPackstationsServiceDefinition {
    fun createInpostPackstationsService(scope: Scope, parameters: ParametersHolder): InPostPackStationsApiService {
        // No qualifier and no parameters are passed, so only an unnamed InPostPackStationsApi
        // definition can satisfy this lookup.
        val inPostPackStationsApi: InPostPackStationsApi = scope.get<InPostPackStationsApi>(InPostPackStationsApi::class, null, null);
        return InPostPackStationsApiService(inPostPackStationsApi);
    };
}
