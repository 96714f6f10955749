/*
 * Wraps an HTML body fragment in a complete page whose head links two stylesheets under the given
 * site base, plus a fixed Google Fonts stylesheet.
 */
package pl.velvirix.lib_common.util

import java.util.UUID

object HtmlPageBuilder {
    private const val googleFontsUrl = "https://fonts.googleapis.com/css?family=Open+Sans+Condensed:300,300italic,700%7COpen+Sans:400,300,300italic,400italic,600,600italic,700,700italic,800,800italic&subset=latin,latin-ext"

    fun buildHtmlPage(
        websiteBaseUrl: String,
        body: String,
    ) = """
                |<!doctype html>
                |<html>
                |<head>
                |    <meta charset="utf-8">
                |    <link href=${bootstrapCssUrl(websiteBaseUrl)} rel="stylesheet" type="text/css">
                |    <link href=${mobileAppCssUrl(websiteBaseUrl)} rel="stylesheet" type="text/css">
                |    <link href=$googleFontsUrl rel="stylesheet" type="text/css">
                |</head>
                |<body>
                |    $body
                |</body>
                |</html>
            """.trimMargin()

    /**
     * Each call appends a fresh random UUID as the v parameter, so every built page requests the
     * stylesheet under a new URL and a cached copy is not matched; the base is joined with a
     * slash, so a base ending in / gives a double slash.
     */
    private fun bootstrapCssUrl(websiteBaseUrl: String) =
        "$websiteBaseUrl/assets/css/webshop_bootstrap_rwd.min.css?v=${UUID.randomUUID()}"

    private fun mobileAppCssUrl(websiteBaseUrl: String) =
        "$websiteBaseUrl/assets/css/webshop_mobile_app_rwd.min.css?v=${UUID.randomUUID()}"
}
