/*
 * Returns a Retrofit-generated DeliveryApi built from the Retrofit bound to the "apiAuthRetrofit"
 * qualifier. A different qualifier would pick another Retrofit configuration.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.delivery.DeliveryApi
import retrofit2.Retrofit

object DeliveryServiceProvider {

  @JvmStatic
  fun Scope.createDeliveryService(parameters: ParametersHolder): DeliveryApi {
    val retrofit = get<Retrofit>(named("apiAuthRetrofit"))
    return retrofit.create(DeliveryApi::class.java)
  }

}
