/*
 * Shows a list of LinkTextData pieces as one clickable text. createLinkTextAnnotatedString appends
 * each piece, wraps each tagged piece in a string annotation named after its tag and styled with
 * linkStyle, then adds a space and the suffix. On a tap, the offset from ClickableText is checked
 * against the annotation of each tagged piece, and the onClick of each matching piece runs. If no
 * piece handler ran, the composable's own onClick is called instead.
 */
package pl.velvirix.lib_ui_common.link

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import app.text.SPACE

@Composable
fun LinkText(
    linkTextData: List<LinkTextData>,
    style: TextStyle,
    color: Color,
    linkStyle: SpanStyle,
    modifier: Modifier = Modifier,
    suffix: String = "",
    suffixStyle: SpanStyle = SpanStyle(),
    textAlign: TextAlign = TextAlign.Start,
    onClick: () -> Unit = {},
) {
    val annotatedText = createLinkTextAnnotatedString(
        linkTextData = linkTextData,
        linkStyle = linkStyle,
        suffix = suffix,
        suffixStyle = suffixStyle,
    )

    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = style.copy(
            color = color,
            textAlign = textAlign,
        ),
        onClick = { offset ->
            var clickedOnLinkText = false

            for (item in linkTextData) {
                // Untagged pieces carry no annotation and are never matched. A tagged piece
                // without onClick also leaves the flag false, so the tap falls through to the
                // general handler.
                if (item.tag != null) {
                    // The range offset..offset finds annotations that cover the tapped character,
                    // and every piece sharing a matching tag fires, not just the first.
                    annotatedText.getStringAnnotations(item.tag, offset, offset).firstOrNull()?.let {
                        item.onClick?.let { onClick ->
                            onClick.invoke()
                            clickedOnLinkText = true
                        }
                    }
                }
            }

            if (!clickedOnLinkText) {
                onClick()
            }
        },
    )
}

@Composable
@MethodMarker
private fun LinkTextPreview() {
    val linkTextData = listOf(
        LinkTextData(
            text = "Kupuj\u0105c produkt w promocji Box akceptujesz ".toDeferrableString(),
        ),
        LinkTextData(
            text = "regulamin".toDeferrableString(),
            tag = "tag",
            onClick = {},
        ),
        LinkTextData(
            text = " wraz z jego postanowieniami.".toDeferrableString(),
        ),
    )

    LinkText(
        linkTextData = linkTextData,
        linkStyle = SpanStyle(
            color = XDThemeValues.color.textAccent,
        ),
        style = XDThemeValues.typography.body,
        color = XDThemeValues.color.bodyText,
    )
}

@Composable
private fun createLinkTextAnnotatedString(
    linkTextData: List<LinkTextData>,
    linkStyle: SpanStyle,
    suffix: String,
    suffixStyle: SpanStyle,
): AnnotatedString {
    // The context turns each DeferrableString into text, and reading it needs a composable scope.
    val context = LocalContext.current
    return buildAnnotatedString {
        linkTextData.forEach {
            if (it.tag != null) {
                // The tag and the annotation value are the same string, and the click handler
                // matches only on the tag name.
                pushStringAnnotation(it.tag, it.tag)
                withStyle(linkStyle) {
                    append(it.text.resolve(context))
                }
                pop()
            } else {
                append(it.text.resolve(context))
            }
        }

        withStyle(suffixStyle) {
            // The space is added even when suffix is empty, so the text always ends with a space,
            // and a tap on it calls the general onClick.
            append(String.SPACE)
            append(suffix)
        }
    }
}
