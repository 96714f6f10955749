/*
 * An HTTP failure holding an error string and its description, tagged with lib_common's ApiError
 * interface.
 */
package pl.velvirix.lib_service.error

import pl.velvirix.lib_common.error.ApiError as ApiErrorMarker
import pl.velvirix.lib_common.error.ApiHttpException

class ApiTokenException(
    code: Int,
    url: String,
    val error: String,
    val errorDescription: String
) : ApiHttpException(code, url), ApiErrorMarker
