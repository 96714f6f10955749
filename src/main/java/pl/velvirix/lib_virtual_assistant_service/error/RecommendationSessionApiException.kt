/*
 * Carries the HTTP status, request URL and parsed ErrorResponse body as an ApiHttpException
 * subtype.
 */
package pl.velvirix.lib_virtual_assistant_service.error

import pl.velvirix.lib_common.error.ApiHttpException
import pl.velvirix.lib_virtual_assistant_service.model.ErrorResponse

data class RecommendationSessionApiException(override val code: Int, override val url: String, val error: ErrorResponse): ApiHttpException(code, url)
