/*
 * Creates FileDownloadApi from the Retrofit registered as "apiRetrofit", not the "apiAuthRetrofit"
 * instance used by the sibling providers. The object is internal to its module.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.file_download.FileDownloadApi
import retrofit2.Retrofit

internal object FileDownloadServiceProvider {

  @JvmStatic
  fun Scope.createFileDownloadService(parameters: ParametersHolder): FileDownloadApi {
    val retrofit = get<Retrofit>(named("apiRetrofit"))
    return retrofit.create(FileDownloadApi::class.java)
  }

}
