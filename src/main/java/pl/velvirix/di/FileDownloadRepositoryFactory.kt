package pl.velvirix.di

import dv.ParametersHolder
import gv.Scope
import pl.velvirix.lib_service.file_download.FileDownloadApi
import pl.velvirix.lib_service.file_download.FileDownloadApiService

object FileDownloadRepositoryFactory {
    fun createFileDownloadRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): FileDownloadApiService {
        // The transformer is resolved by the parameter's type; the API is resolved explicitly by
        // class.
        return FileDownloadApiService(
            stringTransformer = scope.get(),
            fileDownloadApi = scope.get(FileDownloadApi::class)
        )
    }
}
