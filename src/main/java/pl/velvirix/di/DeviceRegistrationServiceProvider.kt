/*
 * Builds a DeviceRegistrationApi from the Retrofit that Koin holds under the "apiAuthRetrofit"
 * qualifier. Koin fails to resolve it if no Retrofit is registered under that exact name.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.device_registration.DeviceRegistrationApi
import retrofit2.Retrofit

object DeviceRegistrationServiceProvider {

  @JvmStatic
  fun Scope.createDeviceRegistrationService(parameters: ParametersHolder): DeviceRegistrationApi {
    val retrofit = get<Retrofit>(named("apiAuthRetrofit"))
    return retrofit.create(DeviceRegistrationApi::class.java)
  }

}
