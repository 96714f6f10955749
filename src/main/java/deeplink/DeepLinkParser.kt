package deeplink

import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder

/**
 * Splits a link into the parts the deep link handling reads. For a custom scheme link such as
 * example-shop://box the host is "box".
 */
class DeepLinkParser {

    data class ParsedLink(
        val raw: String,
        val scheme: String,
        val host: String,
        val pathSegments: List<String>,
        val queryParameters: Map<String, String>,
    )

    /**
     * Returns null for a link that is no valid URI or has no scheme.
     */
    fun parse(link: String): ParsedLink? {
        val uri = try {
            URI(link.trim())
        } catch (e: URISyntaxException) {
            return null
        }
        val scheme = uri.scheme?.lowercase() ?: return null
        val host = (uri.host ?: uri.rawAuthority).orEmpty().lowercase()
        val segments = uri.rawPath.orEmpty()
            .split("/")
            .filter { it.isNotEmpty() }
            .map { decode(it) }
        val query = uri.rawQuery.orEmpty()
            .split("&")
            .filter { it.isNotEmpty() }
            .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=", "")) }
        return ParsedLink(link.trim(), scheme, host, segments, query)
    }

    private fun decode(value: String): String = URLDecoder.decode(value, "UTF-8")
}
