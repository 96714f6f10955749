/*
 * Downloads a resource's raw bytes and wraps the outcome in a ResponseResult. The address goes
 * through BaseUrls first, and the whole body is read in one of two ways depending on the build
 * version check.
 */
package pl.velvirix.feature.pdf_viewer

import java.net.URL
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toFailure
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_service_common.BaseUrls
import pl.velvirix.lib_ui_common.BuildVersionChecker

class PdfFileFetcher(private val buildVersionProvider: BuildVersionChecker) {

    suspend fun fetchBytes(url: String): ResponseResult<ByteArray> {
        return try {
            val inputStream = URL(BaseUrls.of(url)).openConnection().apply {
                connect()
            }.getInputStream()
            val bytes: ByteArray = inputStream.use { if (buildVersionProvider.isAtLeastTiramisu()) {
                inputStream.readAllBytes()
            } else {
                inputStream.readBytes()
            } }
            inputStream.close()
            bytes.toSuccess()
        } catch (e: Exception) {
            // Any exception, from opening the connection or from reading, becomes a failure
            // result, so callers never see a thrown error.
            e.toFailure()
        }
    }
}
