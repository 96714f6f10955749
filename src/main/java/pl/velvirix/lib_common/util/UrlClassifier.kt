package pl.velvirix.lib_common.util

import java.net.URI

/**
 * Tells the shop's own web addresses from external ones.
 */
class UrlClassifier(
    private val appHosts: Set<String>,
) {

    /**
     * True for an http(s) address on a host that is not the shop's. Anything that does not parse
     * as such an address is not external.
     */
    fun isExternalUrl(url: String): Boolean {
        val uri = try {
            URI(url.trim())
        } catch (e: Exception) {
            return false
        }
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "http" && scheme != "https") return false
        val host = uri.host?.lowercase() ?: return false
        return appHosts.none { appHost -> host == appHost || host.endsWith(".$appHost") }
    }
}
