/*
 * Module-internal factory that builds FileDownloadApiService from two scope lookups:
 * base64Encoder, resolved by the parameter's declared type, and FileDownloadApi, resolved by its
 * class.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.file_download.FileDownloadApi
import pl.velvirix.lib_service.file_download.FileDownloadApiService

internal object FileDownloadRepositoryFactory {
    fun createFileDownloadRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): FileDownloadApiService {
        return FileDownloadApiService(
            base64Encoder = scope.get(),
            fileDownloadApi = scope.get(FileDownloadApi::class)
        )
    }
}
