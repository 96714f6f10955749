/*
 * Renders the checkout consents as a column of checkbox rows followed, when showTpayNotice is set,
 * by a notice paragraph with two clickable links. Rows and notice share one surface background and
 * are separated by 2dp gaps. Corner rounding is chosen per element so the stack reads as one
 * rounded card: only the first element gets top corners and only the last gets bottom corners.
 * Checkbox events go to the shared listener, while the two link lambdas are passed straight to the
 * notice.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.CallbackHolder
import pl.velvirix.lib_composables.CheckboxItem
import pl.velvirix.lib_composables.Checkbox
import pl.velvirix.lib_ui_common.link.LinkText
import pl.velvirix.lib_ui_common.link.LinkTextData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import app.text.DOT

@Composable
fun BasketConsentsSection(
    item: BasketConsentsSectionItem,
    listener: CallbackHolder.Callbacks,
    onTpayNoticeRegulationsClick: () -> Unit,
    onTpayNoticeInformationClauseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The clip rounds the outer column with the same medium radius the inner backgrounds use, so
    // the card edges match.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(XDThemeValues.radius.medium)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // For an empty list lastIndex is -1, so no row ever matches the bottom-corner test and the
        // notice alone decides the card shape.
        val lastIndex: Int = item.checkboxItems.lastIndex
        val defaultRadius = XDThemeValues.radius.medium
        item.checkboxItems.forEachIndexed { index, checkboxItem ->
            val topCornerRadius: Dp = if (index == 0) defaultRadius else 0.dp
            // Bottom corners go to the last row only when no notice follows it. For example, with
            // three rows and the notice off, row 0 is rounded on top, row 2 on the bottom and row
            // 1 stays square; with the notice on, row 2 also stays square. A single row with the
            // notice off gets all four corners.
            val bottomCornerRadius: Dp =
                if (index == lastIndex && item.showTpayNotice.not()) defaultRadius else 0.dp

            Checkbox(
                item = checkboxItem,
                listener = listener,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = XDThemeValues.color.surface,
                        shape = RoundedCornerShape(
                            topStart = topCornerRadius,
                            topEnd = topCornerRadius,
                            bottomEnd = bottomCornerRadius,
                            bottomStart = bottomCornerRadius,
                        ),
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )

            // The gap goes only between rows, never after the last one; the notice adds its own
            // gap below.
            if (index != lastIndex) {
                spacer(2.dp)
            }
        }

        if (item.showTpayNotice) {
            // No gap is added when there are no rows, so the notice sits flush with the card's top
            // edge.
            spacer(if (item.checkboxItems.isNotEmpty()) 2.dp else 0.dp)
            // The five segments are joined in order: plain text, a link tagged tag1 that calls the
            // regulations callback, plain text, a link tagged tag2 that calls the information
            // clause callback, and a trailing dot. The distinct tags keep the two link spans
            // apart.
            val linkTextData = listOf(
                LinkTextData(resource(R.string.tpay_notice1)),
                LinkTextData(
                    resource(R.string.tpay_notice2),
                    "tag1",
                    onTpayNoticeRegulationsClick
                ),
                LinkTextData(resource(R.string.tpay_notice3)),
                LinkTextData(
                    resource(R.string.tpay_notice4),
                    "tag2",
                    onTpayNoticeInformationClauseClick
                ),
                LinkTextData(String.DOT.toDeferrableString()),
            )

            // The notice is always the last element, so its bottom corners are always rounded; its
            // top corners are rounded only when no checkbox rows sit above it.
            LinkText(
                linkTextData = linkTextData,
                style = XDThemeValues.typography.caption,
                color = XDThemeValues.color.textPrimary,
                linkStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = XDThemeValues.color.surface,
                        shape = RoundedCornerShape(
                            topStart = if (item.checkboxItems.isEmpty()) defaultRadius else 0.dp,
                            topEnd = if (item.checkboxItems.isEmpty()) defaultRadius else 0.dp,
                            bottomEnd = defaultRadius,
                            bottomStart = defaultRadius,
                        ),
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}

@MethodMarker
@Composable
private fun BasketConsentsSectionPreview() {
    // Two identical unchecked items with the notice enabled exercise the gap and corner rules
    // between rows and the notice.
    val item = BasketConsentsSectionItem(
        checkboxItems = listOf(
            CheckboxItem(
                text = "text text text text text <a href=\"\">link</a> text text text text".toDeferrableString(),
                isChecked = false,
                descriptionText = "descriptionText".toDeferrableString(),
            ),
            CheckboxItem(
                text = "text text text text text <a href=\"\">link</a> text text text text".toDeferrableString(),
                isChecked = false,
                descriptionText = "descriptionText".toDeferrableString(),
            ),
        ),
        showTpayNotice = true,
    )

    BasketConsentsSection(
        item = item,
        listener = object : CallbackHolder.Callbacks {
            override fun onMessage(uri: String) {
                // Do nothing
            }

            override fun onNavigate(item: CheckboxItem) {
                // Do nothing
            }

            override fun onOpen(item: CheckboxItem) {
                // Do nothing
            }

            override fun onClose(item: CheckboxItem) {
                // Do nothing
            }
        },
        onTpayNoticeRegulationsClick = {},
        onTpayNoticeInformationClauseClick = {}
    )
}
