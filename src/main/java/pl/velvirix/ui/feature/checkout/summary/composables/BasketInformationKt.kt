/*
 * Renders one full-width row that holds an info icon followed by LinkText, which is built from the
 * segments of a BasketInformationItem. Theme typography and colours are read at the start and
 * passed down. The secondary text colour tints both the icon and the plain text. The link colour
 * is wrapped in a SpanStyle and passed as linkStyle. A private preview builds a three-segment
 * sentence in which only the middle segment is clickable.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.link.LinkText
import pl.velvirix.lib_ui_common.link.LinkTextData
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun BasketInformation(
    item: BasketInformationItem,
    modifier: Modifier = Modifier
) {
    val linkTexts = item.linkTextData
    val linkStyle = XDThemeValues.typography.body
    val colorFontColor = XDThemeValues.color.textSecondary
    val linkColor = XDThemeValues.color.link

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        XDIcon(
            icon = XDResources.Icon.InfoCircle20,
            tint = colorFontColor
        )

        LinkText(
            linkTextData = linkTexts,
            style = linkStyle,
            color = colorFontColor,
            linkStyle = SpanStyle(color = linkColor)
        )
    }
}

@Composable
@MethodMarkerSecondary
private fun BasketInformationPreview() {
    BasketInformation(
        item = BasketInformationItem(
            linkTextData = listOf(
                LinkTextData(
                    text = "Kupując produkt w promocji Box akceptujesz ".toDeferrableString()
                ),
                LinkTextData(
                    text = "regulamin".toDeferrableString(),
                    tag = "tag",
                    onClick = { }
                ),
                LinkTextData(
                    text = " wraz z jego postanowieniami.".toDeferrableString()
                )
            )
        )
    )
}
