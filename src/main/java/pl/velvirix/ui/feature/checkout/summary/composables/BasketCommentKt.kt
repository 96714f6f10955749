/*
 * Renders a checkout summary notice block from a BasketCommentItem in a column whose rows are
 * spaced 16dp apart. It always draws an info row holding a notice string resource, and draws a
 * second row only when the item has a comment: that row has a rounded background and shows the
 * comment beside a bubble icon. A private preview draws the block once for each provider value.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun BasketComment(
    item: BasketCommentItem,
    modifier: Modifier = Modifier
) {
    // Both colours are read from the theme once and shared: the notice row uses the secondary text
    // colour and the comment row uses the tertiary one.
    val colorContentNotice = XDThemeValues.color.textSecondary
    val colorGrayDark60 = XDThemeValues.color.textTertiary
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            XDIcon(
                icon = XDResources.Icon.InfoCircle20,
                tint = colorContentNotice
            )

            Text(
                text = stringResource(id = R.string.basket_summary_content_notice),
                modifier = Modifier.weight(1f),
                color = colorContentNotice,
                style = XDThemeValues.typography.body
            )
        }

        // Only null hides the comment row; an empty string still draws the background, the padding
        // and the icon.
        if (item.comment != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = XDThemeValues.color.background,
                        shape = RoundedCornerShape(size = XDThemeValues.radius.large)
                    )
                    .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                XDIcon(
                    icon = XDResources.Icon.Bubble24,
                    tint = colorGrayDark60
                )

                Text(
                    text = item.comment,
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 2.dp),
                    color = colorGrayDark60,
                    style = XDThemeValues.typography.body
                )
            }
        }
    }
}

@Composable
@MethodMarker
private fun BasketCommentPreview(
    @PreviewParameter(BasketCommentItemProvider::class) item: BasketCommentItem
) {
    BasketComment(item = item)
}

private class BasketCommentItemProvider : PreviewParameterProvider<BasketCommentItem> {
    /**
     * The preview is drawn once for each value: first with a comment, then with null, which leaves
     * only the notice row.
     */
    override val values = sequenceOf(
        BasketCommentItem("Basket comment"),
        BasketCommentItem(null)
    )
}
