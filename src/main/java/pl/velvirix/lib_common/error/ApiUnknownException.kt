/*
 * Same shape as ApiNetworkException: an optional cause, a nullable code and a url, all printed by
 * toString.
 */
package pl.velvirix.lib_common.error

class ApiUnknownException(cause: Throwable? = null, val code: Int?, val url: String) : Exception(cause), ApiError {

    override fun toString(): String {
        return "ApiUnknownException(cause='$cause', code='$code', url='$url')"
    }
}
