/*
 * An HTTP failure carrying a list of parsed ApiError entries, also tagged with lib_common's
 * ApiError interface.
 */
package pl.velvirix.lib_service.error

import pl.velvirix.lib_common.error.ApiError as ApiErrorMarker
import pl.velvirix.lib_common.error.ApiHttpException

class ApiErrorsException(
    code: Int,
    url: String,
    val errors: List<ApiError>
) : ApiHttpException(code, url), ApiErrorMarker {
    /**
     * Lists the errors first, then the base exception's text.
     */
    override fun toString(): String {
        return "ApiErrorsException(errors=$errors) ${super.toString()}"
    }
}
