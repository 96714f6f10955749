/*
 * Exception that holds a redirection url, a nullable code and the url it came from; it has no
 * cause, and toString prints all three.
 */
package pl.velvirix.lib_common.error

class ApiRedirectionException(val redirectionUrl: String, val code: Int?, val url: String) : Exception(), ApiError {

    override fun toString(): String {
        return "ApiRedirectionException(redirectionUrl='$redirectionUrl', code='$code', url='$url')"
    }
}
