/*
 * Draws one payment detail as a titled block whose copyable value sits in a rounded, tappable row,
 * with an optional caption beneath it. Each DeferrableString in the item is resolved against the
 * current Android context while composing. Both the row tap and the trailing copy icon call
 * onCopyClick with the whole item, so the caller decides what reaches the clipboard and can read
 * the item's tag. The caption and the second copyable line are only shown when their fields are
 * non-null.
 */
package pl.velvirix.ui.feature.transfer_payment_details.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import app.text.newLine

/**
 * Keeps no state of its own, so everything shown comes from the item passed in on each
 * recomposition.
 */
@Composable
fun TransferPaymentDetailsCopyableSection(
    item: TransferPaymentDetailsCopyableSectionItem,
    onCopyClick: (TransferPaymentDetailsCopyableSectionItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Needed because each DeferrableString only becomes text through resolve(context).
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.surface),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.title.resolve(context),
            style = XDThemeValues.typography.body,
            color = XDThemeValues.color.onSurface
        )

        // The clickable modifier comes before padding, so the tappable area and the ripple cover
        // the padded inset as well as the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = XDThemeValues.color.surfaceVariant,
                    shape = RoundedCornerShape(XDThemeValues.radius.medium)
                )
                .clickableWithRipple({
                    // Passes the same item as the icon button below, so tapping anywhere on the
                    // row has the same effect as tapping the icon.
                    onCopyClick(item)
                })
                .padding(start = 12.dp, top = 6.dp, end = 6.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the main value is bold. For example, main value "A" and additional text "B"
            // give bold "A", a line break, then plain "B".
            val copyableText = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(item.copyableText.resolve(context))
                }
                // A null additional text adds neither the line break nor any text, so a single
                // value stays on its own.
                if (item.copyableAdditionalText != null) {
                    append(String.newLine())
                    append(item.copyableAdditionalText.resolve(context))
                }
            }
            // weight(1F) gives the text all the width the icon button leaves, so long values wrap
            // rather than push the button off the row.
            Text(
                modifier = Modifier
                    .weight(1F)
                    .padding(vertical = 6.dp),
                text = copyableText,
                style = XDThemeValues.typography.body,
                color = XDThemeValues.color.onSurface
            )

            // Drawn at the end of the row and sized XS, so it does not widen the row much.
            XDIconButton(
                onClick = { onCopyClick(item) },
                variant = XDIconButton.Variant.Invisible,
                size = XDIconButton.Size.XS,
                iconName = XDResources.Icon.Copy20
            )
        }

        // The caption sits outside the tappable row, so tapping it triggers no copy.
        if (item.additionalDescription != null) {
            Text(
                text = item.additionalDescription.resolve(context),
                style = XDThemeValues.typography.caption,
                color = XDThemeValues.color.textSecondary
            )
        }
    }
}

/**
 * Renders one preview per item supplied by TransferPaymentDetailsItemSource, with a copy callback
 * that does nothing.
 */
@MethodMarkerSecondary
@Composable
private fun TransferPaymentDetailsCopyableSectionPreview(
    @PreviewParameter(TransferPaymentDetailsItemSource::class) item: TransferPaymentDetailsCopyableSectionItem
) {
    TransferPaymentDetailsCopyableSection(
        item = item,
        onCopyClick = {}
    )
}
