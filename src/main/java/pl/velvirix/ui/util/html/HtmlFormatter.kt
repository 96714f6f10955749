/*
 * Converts HTML into a Spanned and routes list markup to ListTagHandler. HtmlCompat.fromHtml hands
 * a TagHandler only the tags it does not recognise, so ol, ul and li tags are first renamed to
 * prefixed names the parser does not know.
 */
package pl.velvirix.ui.util.html

import android.text.Spanned
import androidx.core.text.HtmlCompat
import pl.velvirix.ui.util.html.ListTagHandler.Companion.LI_TAG
import pl.velvirix.ui.util.html.ListTagHandler.Companion.OL_TAG
import pl.velvirix.ui.util.html.ListTagHandler.Companion.UL_TAG
import pl.velvirix.ui.util.html.ListTagHandler.Companion.XKOM_LI_TAG
import pl.velvirix.ui.util.html.ListTagHandler.Companion.XKOM_OL_TAG
import pl.velvirix.ui.util.html.ListTagHandler.Companion.XKOM_UL_TAG

object HtmlFormatter {

    fun toSpanned(html: String, flags: Int = HtmlCompat.FROM_HTML_MODE_COMPACT): Spanned {
        val correctedHtml = html.normalizeListTags()
        return HtmlCompat.fromHtml(correctedHtml, flags, null, ListTagHandler())
    }

    /**
     * Opening tags keep their attributes through group 2, so <ol start="3"> becomes the prefixed
     * ol tag with start="3". Closing tags are swapped by plain text replacement, and the order is
     * ol, ul, then li.
     */
    private fun String.normalizeListTags(): String {
        return replace(
            tagRegex("<", ">", OL_TAG)
        ) { match ->
            "<${XKOM_OL_TAG}${match.groups[2]?.value ?: ""}>"
        }.replace(
            "</${OL_TAG}>",
            "</${XKOM_OL_TAG}>"
        ).replace(
            tagRegex( "<", ">", UL_TAG)
        ) { match ->
            "<${XKOM_UL_TAG}${match.groups[2]?.value ?: ""}>"
        }.replace(
            "</${UL_TAG}>",
            "</${XKOM_UL_TAG}>"
        ).replace(
            tagRegex("<", ">", LI_TAG)
        ) { match ->
            "<${XKOM_LI_TAG}${match.groups[2]?.value ?: ""}>"
        }.replace(
            "</${LI_TAG}>",
            "</${XKOM_LI_TAG}>"
        )
    }

    /**
     * Matches the opening text and tag name, then any run without '<', then the closing text.
     */
    private fun tagRegex(openTagRegExp: String, closeTagRegExp: String, tagName: String): Regex {
        return Regex("($openTagRegExp$tagName)([^<]*)($closeTagRegExp)")
    }
}
