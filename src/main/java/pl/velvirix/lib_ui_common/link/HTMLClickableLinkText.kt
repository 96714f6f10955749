/*
 * Renders HTML text with clickable links: HtmlFormatter turns the markup into a Spanned, and the
 * range and URL of each URLSpan are collected as LinkSpanData. The text is then cut into
 * alternating plain and link LinkTextData pieces. LinkText draws the pieces with an underlined
 * link style, sending a tap on a link to onLinkClick with that span's URL and any other tap to
 * onClick.
 */
package pl.velvirix.lib_ui_common.link

import android.text.style.URLSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.html.HtmlFormatter
import pl.velvirix.lib_ui_common.toDeferrableString

@Composable
fun HTMLClickableLinkText(
    modifier: Modifier = Modifier,
    text: String,
    onLinkClick: (String) -> Unit,
    onClick: () -> Unit = {},
    color: Color = XDThemeValues.color.textDefault,
    style: TextStyle = XDThemeValues.typography.body,
    suffix: String = "",
    suffixStyle: SpanStyle = SpanStyle(),
) {
    val spanned = HtmlFormatter.toSpanned(text)
    // Only URLSpan ranges are read, and any other formatting in the Spanned is lost because each
    // piece is turned into a plain string with toString.
    val spans = spanned.getSpans(0, spanned.length, URLSpan::class.java)

    val linkSpans = mutableListOf<LinkSpanData>()

    for (span in spans) {
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        val url = span.url

        linkSpans.add(LinkSpanData(start, end, url))
    }

    val linkTextData = if (linkSpans.isNotEmpty()) {
        val tempLinkTextData = mutableListOf<LinkTextData>()
        // This is the offset just past the last piece added, and the split relies on spans
        // arriving in ascending, non-overlapping order.
        var previousIndex = 0

        linkSpans.forEachIndexed { index, linkSpan ->
            if (linkSpan.getStartIndex() > previousIndex) {
                tempLinkTextData.add(
                    LinkTextData(
                        text = spanned.subSequence(
                            startIndex = previousIndex,
                            endIndex = linkSpan.getStartIndex(),
                        ).toString().toDeferrableString(),
                    ),
                )
            }

            // Putting the span's position in the tag gives each link its own annotation, so
            // LinkText fires only the link that was tapped.
            tempLinkTextData.add(
                LinkTextData(
                    text = spanned.subSequence(
                        startIndex = linkSpan.getStartIndex(),
                        endIndex = linkSpan.getEndIndex(),
                    ).toString().toDeferrableString(),
                    tag = "textLink$index",
                    onClick = { onLinkClick(linkSpan.getUrlText()) },
                ),
            )

            previousIndex = linkSpan.getEndIndex()
        }

        if (previousIndex < spanned.length) {
            tempLinkTextData.add(
                LinkTextData(
                    text = spanned.subSequence(
                        startIndex = previousIndex,
                        endIndex = spanned.length,
                    ).toString().toDeferrableString(),
                ),
            )
        }

        tempLinkTextData
    } else {
        // Without links, the formatted text is shown as a single piece.
        listOf(
            LinkTextData(spanned.toString().toDeferrableString()),
        )
    }

    LinkText(
        linkTextData = linkTextData,
        modifier = modifier,
        suffix = suffix,
        suffixStyle = suffixStyle,
        onClick = onClick,
        style = style,
        color = color,
        linkStyle = SpanStyle(
            color = XDThemeValues.color.link,
            textDecoration = TextDecoration.Underline,
        ),
    )
}

@Composable
@MethodMarker
private fun HTMLClickableLinkTextPreview() {
    HTMLClickableLinkText(
        text = "HTML clickable <a href=\"link\">link</a> text",
        onLinkClick = {},
    )
}
