/*
 * Exception that wraps an optional cause together with a nullable status code and a url; toString
 * prints all three.
 */
package pl.velvirix.lib_common.error

class ApiNetworkException(cause: Throwable? = null, val code: Int?, val url: String) : Exception(cause), ApiError {

    override fun toString(): String {
        return "ApiNetworkException(cause='$cause', code='$code', url='$url')"
    }
}
