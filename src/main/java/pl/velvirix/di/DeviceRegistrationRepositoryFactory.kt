package pl.velvirix.di

import dv.ParametersHolder
import gv.Scope
import pl.velvirix.lib_service.service.device_registration.DeviceRegistrationApi
import pl.velvirix.lib_service.service.device_registration.DeviceRegistrationsApiService

object DeviceRegistrationRepositoryFactory {
    fun createDeviceRegistrationRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): DeviceRegistrationsApiService {
        // Returns DeviceRegistrationsApiService (plural) while the API is DeviceRegistrationApi;
        // the API is resolved by class.
        return DeviceRegistrationsApiService(scope.get(DeviceRegistrationApi::class))
    }
}
