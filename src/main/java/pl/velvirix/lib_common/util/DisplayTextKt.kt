package pl.velvirix.lib_common.util

private val markupTag = Regex("<[^>]*>")

/**
 * Text as shown to the user: markup tags the server puts around highlighted parts are removed,
 * so "<b>lap</b>top" becomes "laptop".
 */
fun String.toDisplayText(): String = replace(markupTag, "").trim()
