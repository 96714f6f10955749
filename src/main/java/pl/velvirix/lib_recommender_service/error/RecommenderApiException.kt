/*
 * Exception carrying an HTTP status code, request URL and the decoded validation error body.
 */
package pl.velvirix.lib_recommender_service.error

import pl.velvirix.lib_common.error.ApiHttpException
import pl.velvirix.lib_recommender_service.model.HTTPValidationError

data class RecommenderApiException(
    override val code: Int,
    override val url: String,
    val error: HTTPValidationError,
) : ApiHttpException(code, url)
