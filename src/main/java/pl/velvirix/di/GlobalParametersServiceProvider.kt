/*
 * Returns a GlobalParametersApi generated by the Retrofit bound to "apiAuthRetrofit". That
 * qualifier must match the name used where the Retrofit is registered, or resolution fails.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.global_parameters.GlobalParametersApi
import retrofit2.Retrofit

object GlobalParametersServiceProvider {

  @JvmStatic
  fun Scope.createGlobalParametersService(parameters: ParametersHolder): GlobalParametersApi {
    val retrofit = get<Retrofit>(named("apiAuthRetrofit"))
    return retrofit.create(GlobalParametersApi::class.java)
  }

}
