package pl.velvirix.lib_common.error

import retrofit2.HttpException

/**
 * The properties are open, so toString and create report whatever code and url a subclass
 * overrides them with.
 */
open class ApiHttpException(open val code: Int, open val url: String) : Exception(), ApiError {

    override fun toString(): String {
        return "ApiHttpException(code=$code, url='$url')"
    }

    companion object {
        // The url is taken from the request behind the raw response, "null" when it is missing
        fun create(httpException: HttpException): ApiHttpException {
            return ApiHttpException(
                code = httpException.code(),
                url = "${httpException.response()?.raw()?.request?.url}",
            )
        }
    }
}
