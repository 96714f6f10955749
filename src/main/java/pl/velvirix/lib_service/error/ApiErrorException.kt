/*
 * An HTTP failure carrying the status code, the request URL and one parsed ApiError.
 */
package pl.velvirix.lib_service.error

import pl.velvirix.lib_common.error.ApiHttpException

data class ApiErrorException(
    override val code: Int,
    override val url: String,
    val error: ApiError
) : ApiHttpException(code, url)
