/*
 * Fetches the Retrofit instance registered under the qualifier "apiAuthRetrofit" and has it
 * generate an implementation of DeliveryPointsApi, which is returned directly without a service
 * wrapper.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.delivery_points.DeliveryPointsApi
import retrofit2.Retrofit

object DeliveryPointsServiceProvider {

  @JvmStatic
  fun Scope.createDeliveryPointsService(parameters: ParametersHolder): DeliveryPointsApi {
    val retrofit = get<Retrofit>(named("apiAuthRetrofit"))
    return retrofit.create(DeliveryPointsApi::class.java)
  }

}
