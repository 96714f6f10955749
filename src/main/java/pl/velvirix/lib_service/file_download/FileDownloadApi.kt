/*
 * Declares a Retrofit GET that fetches a file from a per-call URL with a caller-built
 * Authorization header, yielding the raw body or an ErrorCollection.
 */
package pl.velvirix.lib_service.file_download

import okhttp3.ResponseBody
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

internal interface FileDownloadApi {

    @GET
    suspend fun download(
        @Header(
            "Authorization"
        ) header: String,
        @Url
        fileUrl: String
    ): NetworkResponse<ResponseBody, ErrorCollection>
}
