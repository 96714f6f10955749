/*
 * Wraps a WebView load failure as an exception that also supplies a user message. The error code
 * selects a string resource, which is returned as a ResourceDeferrableString rather than as
 * resolved text.
 */
package pl.velvirix.lib_ui_common.webview

import android.webkit.WebViewClient
import pl.velvirix.lib_ui_common.DeferrableMessageProvider
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.R

/**
 * attempt defaults to 1. As a data class, two errors with equal url, code, description and attempt
 * compare equal, even though they are exceptions.
 */
data class WebViewError(val url: String, val errorCode: Int, val description: String, val attempt: Int = 1) :
    Exception(), DeferrableMessageProvider {

    override val deferrableMessage: DeferrableString
        get() {
            // Each listed WebViewClient ERROR_ constant maps to its own message, except
            // ERROR_AUTHENTICATION and ERROR_UNSUPPORTED_AUTH_SCHEME, which share one. For
            // example, ERROR_TIMEOUT gives webview_error_timeout, while 0 or any unlisted code
            // gives webview_error_generic.
            val message = when (errorCode) {
                WebViewClient.ERROR_UNSAFE_RESOURCE -> R.string.webview_error_unsafe_resource
                WebViewClient.ERROR_TOO_MANY_REQUESTS -> R.string.webview_error_too_many_requests
                WebViewClient.ERROR_FILE_NOT_FOUND -> R.string.webview_error_file_not_found
                WebViewClient.ERROR_FILE -> R.string.webview_error_file
                WebViewClient.ERROR_BAD_URL -> R.string.webview_error_bad_url
                WebViewClient.ERROR_FAILED_SSL_HANDSHAKE -> R.string.webview_error_failed_ssl_handshake
                WebViewClient.ERROR_TIMEOUT -> R.string.webview_error_timeout
                WebViewClient.ERROR_IO -> R.string.webview_error_io
                WebViewClient.ERROR_CONNECT -> R.string.webview_error_connect
                WebViewClient.ERROR_PROXY_AUTHENTICATION -> R.string.webview_error_proxy_authentication
                WebViewClient.ERROR_AUTHENTICATION, WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME -> R.string.webview_error_authentication
                WebViewClient.ERROR_HOST_LOOKUP -> R.string.webview_error_host_lookup
                WebViewClient.ERROR_UNKNOWN -> R.string.webview_error_unknown
                else -> R.string.webview_error_generic
            }
            // A new wrapper is built on every read of the property.
            return ResourceDeferrableString(message)
        }

}
