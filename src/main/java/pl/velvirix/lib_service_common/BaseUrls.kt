package pl.velvirix.lib_service_common

/**
 * The one setting for where the app's HTTP clients connect. By default every base URL is the
 * service's own host. When the system property [PROPERTY] holds an address (for example
 * "http://127.0.0.1:8080/"), every base URL is served from that address instead, under a path named
 * after its original host, so that one server on this machine can stand in for all of them. An
 * address already on that server (a link its answers point back to it with) stays as it is.
 */
object BaseUrls {
    const val PROPERTY = "app.http.base"

    fun of(url: String): String {
        val base = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: return url
        if (url.startsWith(base.trimEnd('/') + "/")) return url
        val mapped = base.trimEnd('/') + "/" + url.substringAfter("://")
        return if (mapped.endsWith("/")) mapped else "$mapped/"
    }
}
