/*
 * Draws a rounded white card from a RoundedMultilineTextWithInfoItem: a bold title, an optional
 * plain subtitle and an optional clickable info line that ends in an info icon. Deferrable strings
 * are resolved with the current Android context, while the subtitle is already a plain String and
 * is shown as is. Tapping the info line passes the whole item back to onInfoClick, not only its
 * text. A private preview renders a sample store card with all three lines.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun RoundedMultilineTextWithInfo(
    item: RoundedMultilineTextWithInfoItem,
    onInfoClick: (RoundedMultilineTextWithInfoItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is read once here because resolve needs it for both the title and the info text.
    val context = LocalContext.current
    val shape = RoundedCornerShape(XDTheme.radius.medium)
    Column(
        modifier
            .background(XDTheme.colors.white, shape)
            // The border is drawn only in light theme
            .then(if (isSystemInDarkTheme())
                Modifier
            else
                Modifier.border(1.dp, XDTheme.colors.border, shape)
            )
            .padding(16.dp)
    ) {
        Text(
            item.title.resolve(context),
            style = XDTheme.typography.body,
            color = XDTheme.colors.primaryColor,
            fontWeight = FontWeight.Bold
        )
        // When subtitle is null, both the spacer and its text are skipped, so no empty gap is left
        // under the title.
        item.subtitle?.let {
            VerticalSpacer(4.dp)

            Text(
                it,
                style = XDTheme.typography.body,
                color = XDTheme.colors.primaryColor
            )
        }

        item.info?.let {
            VerticalSpacer(4.dp)

            // The same key must be used in appendInlineContent and in the inlineContent map below,
            // because that match is what places the icon in the text.
            val infoIconId = "infoIconId"
            val infoIconColor = XDTheme.colors.primaryColor
            val infoText = buildAnnotatedString {
                append(item.info.resolve(context))
                // Two non-breaking spaces set the gap before the icon and, unlike ordinary spaces,
                // give no line-break point inside that gap.
                append("\u00a0\u00a0") // Not spaces
                appendInlineContent(infoIconId, "[icon]")
            }
            // The icon takes the same color as the info text, so the text and the icon look like
            // one element.
            val infoIconContent: @Composable (String) -> Unit = {
                XDIcon(
                    icon = XDResources.Icon.InfoCircle16,
                    tint = infoIconColor
                )
            }

            // The whole info line, text and icon together, is the click target. The placeholder is
            // a square one body font size wide and high, so the icon scales with the text style.
            Text(
                text = infoText,
                modifier = Modifier.clickableWithRipple(onClick = { onInfoClick(item) }),
                color = infoIconColor,
                style = XDTheme.typography.body,
                inlineContent = mapOf(
                    infoIconId to InlineTextContent(
                        placeholder = Placeholder(
                            XDTheme.typography.body.fontSize,
                            XDTheme.typography.body.fontSize,
                            PlaceholderVerticalAlign.TextCenter
                        ),
                        children = infoIconContent
                    )
                )
            )
        }
    }
}

@Composable
@MethodMarkerSecondary
private fun RoundedMultilineTextWithInfoPreview() {
    // trimIndent strips the shared indentation from the raw string, so each address line starts at
    // the left edge. Setting info makes the preview show the clickable row.
    RoundedMultilineTextWithInfo(
        item = RoundedMultilineTextWithInfoItem(
            title = deferrableStringOf("Example Store"),
            subtitle = """
                    Example Center
                    ul. Przyk\u0142adowa 1, lokal A1
                    00-001 Example City
                """.trimIndent(),
            info = deferrableStringOf("Godziny otwarcia")
        ),
        onInfoClick = {}
    )
}
