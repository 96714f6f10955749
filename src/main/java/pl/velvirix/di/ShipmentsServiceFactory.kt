/*
 * Constructs the shipments service directly, handing it a single dependency that the scope
 * resolves by the constructor's parameter type, without any qualifier.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.shipments.ShipmentsApiService

internal object ShipmentsServiceFactory : (Scope, ParametersHolder) -> ShipmentsApiService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShipmentsApiService {
        return ShipmentsApiService(scope.get(null, null))
    }
}
