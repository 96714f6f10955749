/*
 * Renders the top of a box-opening screen: the box name and description, a requirements timeline
 * while any requirement is unmet, and an optional loading block. BoxDescription walks the
 * requirement list and, for each entry, works out whether its previous and next neighbours are
 * satisfied or requested. It passes those flags to BoxRequirement, which draws a status marker,
 * short connector stubs and a line running down to the next entry. Colours, radii and typography
 * come from XDThemeValues, and each requirement's text is resolved against the current Android
 * context.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import app.box.ui.BoxRequirementData

/**
 * Lays out name, description, the optional requirements panel and the optional loading block in
 * one centred column. The caller's modifier applies only to that outer column.
 */
@Composable
fun BoxDescription(
    boxName: String,
    boxDescription: String,
    boxRequirements: List<BoxRequirementData>,
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val shape = RoundedCornerShape(XDThemeValues.radius.medium)
        val isDarkTheme = isSystemInDarkTheme()
        // The panel background switches with the system theme: surfaceVariant in dark theme,
        // surface in light. The shape is a medium rounded rectangle in both cases.
        val backgroundModifier = if (isDarkTheme) {
            Modifier.background(XDThemeValues.color.surfaceVariant, shape)
        } else {
            Modifier.background(XDThemeValues.color.surface, shape)
        }
        Text(
            text = boxName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = XDThemeValues.color.titleText,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = XDThemeValues.typography.headline
        )
        XDSpacer(2.dp)
        Text(
            text = boxDescription,
            color = XDThemeValues.color.textSecondary,
            textAlign = TextAlign.Center,
            style = XDThemeValues.typography.body
        )
        XDSpacer(24.dp)
        // The requirements panel is shown only while at least one requirement is unmet
        if (boxRequirements.any { !it.isSatisfied }) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(backgroundModifier)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A fixed 80.dp column holds the lock icon and label. The Row's vertical centring
                // keeps it level with the middle of the list beside it, however long that list is.
                Column(
                    modifier = Modifier.width(80.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    XDIcon(
                        icon = XDResources.Icon.Lock24,
                        tint = XDThemeValues.color.success,
                        modifier = Modifier
                            .background(XDThemeValues.color.surfaceVariant, CircleShape)
                            .padding(6.dp)
                    )
                    XDSpacer(4.dp)
                    Text(
                        text = stringResource(R.string.box_requirements_label),
                        modifier = Modifier.fillMaxWidth(),
                        color = XDThemeValues.color.textPrimary,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = XDThemeValues.typography.body
                    )
                }
                XDSpacer(12.dp)
                // weight(1f) gives the list whatever width is left after the 80.dp label column
                // and the 12.dp spacer.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    boxRequirements.forEachIndexed { index, requirement ->
                        val previous = boxRequirements.getOrNull(index - 1)
                        val next = boxRequirements.getOrNull(index + 1)
                        BoxRequirement(
                            data = requirement,
                            prevData = previous != null && (previous.isSatisfied || previous.isRequested),
                            nextData = next != null && (next.isSatisfied || next.isRequested),
                            isFirst = index == 0,
                            isLast = index == boxRequirements.lastIndex
                        )
                    }
                }
            }
        }
        // The loading block does not depend on the requirements, so it can appear below the panel
        // or alone.
        if (isLoading) {
            XDSpacer(32.dp)
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    color = XDThemeValues.color.textSecondary,
                    strokeWidth = 4.dp
                )
                XDSpacer(8.dp)
                Text(
                    text = stringResource(R.string.opening_boxes_loading_rotator),
                    color = XDThemeValues.color.textPrimary,
                    fontWeight = FontWeight.Medium,
                    style = XDThemeValues.typography.body
                )
            }
        }
    }
}

/**
 * Draws one timeline row: a marker column on the left and the requirement text on the right.
 * isFirst and isLast suppress the connectors that would otherwise point past the ends of the list.
 */
@Composable
private fun BoxRequirement(
    modifier: Modifier = Modifier,
    data: BoxRequirementData,
    prevData: Boolean,
    nextData: Boolean,
    isFirst: Boolean,
    isLast: Boolean
) {
    // IntrinsicSize.Min sizes the row to its content, which lets the fillMaxHeight column and
    // connector stretch to the text's height, including its bottom padding.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val satisfiedLineColor = XDThemeValues.color.success
            val unfulfilledLineColor = XDThemeValues.color.disabled
            val lineWidth = 4.dp
            // A stub turns green only when this row and its neighbour are each satisfied or
            // requested. For example, a requested row after a satisfied one gets a green top stub,
            // while an unmet row always gets grey stubs.
            val topLineColor =
                if ((data.isSatisfied || data.isRequested) && prevData) satisfiedLineColor else unfulfilledLineColor
            val bottomLineColor =
                if ((data.isSatisfied || data.isRequested) && nextData) satisfiedLineColor else unfulfilledLineColor
            // The Box overlays the 3.dp stubs on the top and bottom edges of the marker area, so
            // they meet the connectors from the adjacent rows.
            Box {
                // Short connector stubs above and below the status marker
                if (!isFirst) {
                    VerticalDivider(
                        modifier = Modifier
                            .height(3.dp)
                            .width(lineWidth)
                            .align(Alignment.TopCenter),
                        color = topLineColor
                    )
                }
                if (!isLast) {
                    VerticalDivider(
                        modifier = Modifier
                            .height(3.dp)
                            .width(lineWidth)
                            .align(Alignment.BottomCenter),
                        color = bottomLineColor
                    )
                }
                when {
                    // Branch order matters: a satisfied row shows the check icon even if it is
                    // also requested. A requested row shows an accent ring, and anything else
                    // shows a filled grey dot. Both boxes are 24.dp with 2.dp padding, so the
                    // drawn circle is 20.dp.
                    data.isSatisfied -> XDIcon(
                        icon = XDResources.Icon.CheckCircleSolid24,
                        tint = satisfiedLineColor
                    )

                    data.isRequested -> Box(
                        modifier = Modifier
                            .size(24.dp)
                            .padding(2.dp)
                            .border(
                                XDThemeValues.borderWidth.normal,
                                XDThemeValues.color.accent,
                                CircleShape
                            )
                    )

                    else -> Box(
                        modifier = Modifier
                            .size(24.dp)
                            .padding(2.dp)
                            .background(unfulfilledLineColor, CircleShape)
                    )
                }
            }
            // Connector running down to the next requirement
            if (!isLast) {
                // This connector uses a stricter test than the stubs: the current row must be
                // satisfied, and requested is not enough. A requested row followed by a satisfied
                // one therefore gets a green bottom stub but a grey line.
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(lineWidth),
                    color = if (data.isSatisfied && nextData) satisfiedLineColor else unfulfilledLineColor
                )
            }
        }
        XDSpacer(6.dp)
        // The 16.dp bottom padding on every row except the last sets the gap between rows. Through
        // the intrinsic height, that gap also becomes part of the connector's length.
        val textModifier = if (!isLast) {
            Modifier.padding(top = 2.dp, bottom = 16.dp)
        } else {
            Modifier.padding(top = 2.dp)
        }
        // The text uses the accent colour whenever the row is requested, even when the same row is
        // also satisfied.
        Text(
            text = data.description.resolve(LocalContext.current),
            modifier = textModifier,
            color = if (data.isRequested) XDThemeValues.color.accent else XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.body
        )
    }
}
