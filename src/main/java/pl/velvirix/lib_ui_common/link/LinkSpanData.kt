/*
 * Holds the start and end offsets of one link in the spanned text, and its URL.
 */
package pl.velvirix.lib_ui_common.link

internal data class LinkSpanData(
    private val start: Int,
    private val end: Int,
    private val url: String,
) {
    fun getStartIndex() = start

    fun getEndIndex() = end

    fun getUrlText() = url
}
