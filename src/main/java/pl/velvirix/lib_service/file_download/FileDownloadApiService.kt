/*
 * Downloads a file away from the caller's thread. It builds a Basic Authorization header from the
 * credentials, calls FileDownloadApi on ioDispatcher and converts the NetworkResponse into a
 * ResponseResult.
 */
package pl.velvirix.lib_service.file_download

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.StringTransformer
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

internal class FileDownloadApiService(
    private val base64Encoder: StringTransformer,
    private val fileDownloadApi: FileDownloadApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun download(fileUrl: String, credentials: String): ResponseResult<ResponseBody> =
        withContext(ioDispatcher) {
            val response = fileDownloadApi.download(
                "Basic ${base64Encoder.transform(credentials)}",
                fileUrl
            )

            response.toGenericErrorCollectionResponse()
        }
}
