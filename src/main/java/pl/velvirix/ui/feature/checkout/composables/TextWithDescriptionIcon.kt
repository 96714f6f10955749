/*
 * Renders text that can end with a small inline icon, and makes the text clickable whenever the
 * icon is shown. The String overload wraps its text in an AnnotatedString and delegates to the
 * AnnotatedString overload. That overload appends a placeholder under an id, and a matching
 * inlineContent entry draws the icon inside that placeholder. The id written into the string and
 * the map key must be identical, or no icon is drawn.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.clickableWithRipple

/**
 * Convenience overload for plain text; every argument is passed through unchanged.
 */
@Composable
fun TextWithDescriptionIcon(
    text: String,
    showInfoIcon: Boolean = false,
    modifier: Modifier = Modifier,
    icon: XDResources.Icon = XDResources.Icon.InfoCircle16,
    color: Color = Color.Unspecified,
    iconColor: Color = color,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onClick: (() -> Unit)? = null,
) {
    TextWithDescriptionIcon(
        text = AnnotatedString(text),
        showInfoIcon = showInfoIcon,
        modifier = modifier,
        icon = icon,
        color = color,
        iconColor = iconColor,
        style = style,
        maxLines = maxLines,
        overflow = overflow,
        onClick = onClick,
    )
}

/**
 * showInfoIcon has no default in this overload, so callers must choose it explicitly.
 */
@Composable
fun TextWithDescriptionIcon(
    text: AnnotatedString,
    showInfoIcon: Boolean,
    modifier: Modifier = Modifier,
    icon: XDResources.Icon = XDResources.Icon.InfoCircle16,
    color: Color = Color.Unspecified,
    iconColor: Color = color,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onClick: (() -> Unit)? = null,
) {
    // A click handler is attached only when the icon shows. Without the icon, the text is not
    // clickable even if onClick is given. With the icon but a null onClick, a tap still shows a
    // ripple but runs nothing.
    val clickModifier = if (showInfoIcon) {
        Modifier.clickableWithRipple(onClick = { onClick?.invoke() })
    } else {
        Modifier
    }
    val infoText = buildAnnotatedString {
        append(text)

        if (showInfoIcon) {
            // Non-breaking spaces keep the icon on the same line as the last word.
            append("\u00A0\u00A0")
            appendInlineContent(
                id = "infoIconId",
                alternateText = "[icon]",
            )
        }
    }

    val inlineContent = if (showInfoIcon) {
        mapOf(
            "infoIconId" to InlineTextContent(
                Placeholder(
                    width = style.fontSize,
                    height = style.fontSize,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                ),
            ) {
                val painter = painterResource(icon.resId)
                Icon(
                    painter = painter,
                    tint = iconColor,
                    contentDescription = null,
                )
            },
        )
    } else {
        mapOf()
    }

    Text(
        text = infoText,
        modifier = modifier.then(clickModifier),
        color = color,
        overflow = overflow,
        maxLines = maxLines,
        inlineContent = inlineContent,
        style = style,
    )
}
