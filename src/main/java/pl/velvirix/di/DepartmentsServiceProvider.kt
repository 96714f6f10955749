/*
 * Creates DepartmentsApi through the Retrofit registered as "apiAuthRetrofit". Retrofit builds the
 * implementation from the interface's declared methods, and the result is returned unwrapped.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.departments.DepartmentsApi
import retrofit2.Retrofit

object DepartmentsServiceProvider {

  @JvmStatic
  fun Scope.createDepartmentsService(parameters: ParametersHolder): DepartmentsApi {
    val retrofit = get<Retrofit>(named("apiAuthRetrofit"))
    return retrofit.create(DepartmentsApi::class.java)
  }

}
