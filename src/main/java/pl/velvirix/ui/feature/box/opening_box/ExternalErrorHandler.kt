/*
 * Reacts to an error reported by the box web view. For status 408 it takes the first result from
 * the last-order service and refetches boxes when that value is true. A failed result, or an
 * exception while handling either outcome, goes to the error handler.
 */
package pl.velvirix.ui.feature.box.opening_box

import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.ui.feature.box.opening_box.common.model.BoxWebViewErrorDetails

internal class ExternalErrorHandler(
    private val externalError: BoxWebViewErrorDetails,
    private val model: OpeningBoxViewModel,
) {
    suspend operator fun invoke() {
        // Any other status does nothing, since this when has no else branch.
        when (externalError.status) {
            // 408: HTTP Request Timeout
            408 -> when (val result = model.lastOrderService.flow().firstAsResult()) {
                is ResponseResult.Failure -> try {
                    model.errorHandler.handleError(result.exception)
                } catch (e: Exception) {
                    model.errorHandler.handleError(e)
                }
                is ResponseResult.Success -> try {
                    // A false value leaves the boxes as they are.
                    if (result.value) {
                        model.fetchBoxes()
                    }
                } catch (e: Exception) {
                    model.errorHandler.handleError(e)
                }
            }.exhaustive
        }
    }
}
