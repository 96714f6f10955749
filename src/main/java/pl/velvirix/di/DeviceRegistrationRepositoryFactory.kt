/*
 * Supplies DeviceRegistrationsApiService by resolving DeviceRegistrationApi from the Koin scope
 * and passing it to the service constructor.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.device_registration.DeviceRegistrationApi
import pl.velvirix.lib_service.service.device_registration.DeviceRegistrationsApiService

object DeviceRegistrationRepositoryFactory {
    fun createDeviceRegistrationRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): DeviceRegistrationsApiService {
        // The KClass argument, rather than type inference, picks the definition to resolve.
        return DeviceRegistrationsApiService(scope.get(DeviceRegistrationApi::class))
    }
}
