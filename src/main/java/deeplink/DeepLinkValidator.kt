package deeplink

/**
 * A link is handled in the app only when it uses the app's own scheme, or http(s) on one of the
 * shop's hosts.
 */
class DeepLinkValidator {

    fun isValid(link: DeepLinkParser.ParsedLink, appHosts: Set<String>, appUrlScheme: String): Boolean =
        when (link.scheme) {
            appUrlScheme.lowercase() -> true
            "http", "https" -> link.host in appHosts.map { it.lowercase() }
            else -> false
        }
}
