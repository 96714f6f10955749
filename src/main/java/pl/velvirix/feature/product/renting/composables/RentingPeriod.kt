/*
 * Renders a renting-period picker: a bold title, then a rounded surface card holding one
 * equal-width, tappable cell per period option, then a cost line. Each cell paints its own outline
 * in drawBehind. A selected option gets a rounded border on both sides in the primary text colour.
 * Unselected options share a segmented border in the secondary colour. Selection state lives only
 * in the passed PeriodMonths items, and tapping a cell just reports it through
 * onPeriodMonthsClick, so the caller must pass an updated list for the highlight to move.
 */
package pl.velvirix.feature.product.renting.composables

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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.renting.RentingUIState
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.dpToComposePx

/**
 * Stateless: periodMonths is drawn in list order, rentCostText is shown as given in bold, and
 * modifier is applied to the outer column only.
 */
@Composable
fun RentingPeriod(
    periodMonths: List<RentingUIState.RentingPeriodData.PeriodMonths>,
    onPeriodMonthsClick: (RentingUIState.RentingPeriodData.PeriodMonths) -> Unit,
    rentCostText: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.renting_period_title),
            style = XDThemeValues.typography.title.copy(
                color = XDThemeValues.color.textPrimary,
                fontWeight = FontWeight.Bold
            )
        )
        // Card background with the medium radius; the 16 dp padding insets the segmented row and
        // the cost line from the card edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = XDThemeValues.color.surface,
                    shape = RoundedCornerShape(XDThemeValues.radius.medium)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Theme values are read here, during composition, because the drawBehind lambda
                // runs in the draw phase and only uses these captured locals.
                val colorPrimary = XDThemeValues.color.textPrimary
                val colorSecondary = XDThemeValues.color.textSecondary
                val strokeWidth = XDThemeValues.borderWidth.thin.dpToComposePx()
                val cornerRadiusDp = XDThemeValues.radius.medium
                val cornerRadius = cornerRadiusDp.dpToComposePx()
                // Every corner arc is a quarter of a circle of radius cornerRadius, so its
                // bounding square has a side of twice the radius, placed at the matching corner of
                // the cell.
                val circleDiameter = cornerRadius * 2
                // An empty list draws no cells, leaving only the title and the cost line.
                periodMonths.forEachIndexed { index, it ->
                    val color = if (it.isSelected) colorPrimary else colorSecondary
                    // A selected item counts as both first and last, so it gets rounded corners on
                    // both sides like a standalone pill; otherwise only the outer ends of the row
                    // are rounded. Example with three items and index 1 selected: item 0 is first
                    // only, item 1 is first and last, and item 2 is last only.
                    val isFirst = it.isSelected || index == 0
                    val isLast = it.isSelected || index == periodMonths.size - 1
                    // getOrNull covers the ends of the list: index + 1 past the end and index - 1
                    // at zero both give null, which is not equal to true.
                    val isNextSame = periodMonths.getOrNull(index + 1)?.isSelected == true
                    val isPrevSame = periodMonths.getOrNull(index - 1)?.isSelected == true
                    // weight(1f) splits the row width evenly. The clip comes after drawBehind in
                    // the chain, so it rounds the ripple and content but not the hand-drawn
                    // outline. Padding after clickableWithRipple keeps the ripple over the whole
                    // cell. The selected cell's zIndex of periodMonths.size lifts it above its
                    // neighbours, so its border is painted over theirs.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            // Each item draws its own part of the outline; edges next to a selected
                            // neighbour are left to that neighbour so its border stays continuous.
                            .drawBehind {
                                val width = size.width
                                val height = size.height
                                // Top edge. On a rounded side the line starts one radius in,
                                // leaving room for the arc. Next to a selected neighbour it
                                // instead reaches one radius into that neighbour, filling the
                                // square corner behind its arc. Example: item 0 of the three
                                // above, with width 100 and radius 8, runs from 8 to 108; item 2
                                // runs from -8 to 92.
                                drawLine(
                                    color = color,
                                    start = Offset(
                                        if (isFirst) cornerRadius else if (isPrevSame) -cornerRadius else 0f,
                                        0f
                                    ),
                                    end = Offset(
                                        if (isLast) size.width - cornerRadius else if (isNextSame) width + cornerRadius else width,
                                        0f
                                    ),
                                    strokeWidth = strokeWidth
                                )
                                // Top-right quarter arc, from -90 to 0 degrees, in a square at the
                                // cell's top-right corner.
                                if (isLast) {
                                    drawArc(
                                        color = color,
                                        startAngle = -90f,
                                        sweepAngle = 90f,
                                        useCenter = false,
                                        topLeft = Offset(width - circleDiameter, 0f),
                                        size = Size(circleDiameter, circleDiameter),
                                        style = Stroke(width = strokeWidth)
                                    )
                                }
                                // The right edge is skipped when the next cell is selected,
                                // because that cell draws the shared edge itself as its rounded
                                // left side. Between two unselected cells both draw the boundary
                                // at the same x, so the lines overlap. On a rounded side the edge
                                // is shortened by one radius at each end to meet the arcs.
                                if (!isNextSame) {
                                    drawLine(
                                        color = color,
                                        start = Offset(
                                            width,
                                            if (isLast) cornerRadius else 0f
                                        ),
                                        end = Offset(
                                            width,
                                            height - if (isLast) cornerRadius else 0f
                                        ),
                                        strokeWidth = strokeWidth
                                    )
                                }

                                // Bottom-right quarter arc, from 0 to 90 degrees, anchored at the
                                // cell's bottom-right corner.
                                if (isLast) {
                                    drawArc(
                                        color = color,
                                        startAngle = 0f,
                                        sweepAngle = 90f,
                                        useCenter = false,
                                        topLeft = Offset(width - circleDiameter, height - circleDiameter),
                                        size = Size(circleDiameter, circleDiameter),
                                        style = Stroke(width = strokeWidth)
                                    )
                                }

                                // Bottom edge, drawn right to left with the same end rules as the
                                // top edge, so the extensions under a selected neighbour's corners
                                // match at top and bottom.
                                drawLine(
                                    color = color,
                                    start = Offset(
                                        if (isLast) width - cornerRadius else if (isNextSame) width + cornerRadius else width,
                                        height
                                    ),
                                    end = Offset(
                                        if (isFirst) cornerRadius else if (isPrevSame) -cornerRadius else 0f,
                                        height
                                    ),
                                    strokeWidth = strokeWidth
                                )
                                // Bottom-left quarter arc, from 90 to 180 degrees.
                                if (isFirst) {
                                    drawArc(
                                        color = color,
                                        startAngle = 90f,
                                        sweepAngle = 90f,
                                        useCenter = false,
                                        topLeft = Offset(0f, height - circleDiameter),
                                        size = Size(circleDiameter, circleDiameter),
                                        style = Stroke(width = strokeWidth)
                                    )
                                }
                                // The left edge is left to the previous cell when that cell is
                                // selected, mirroring the right-edge rule, and is shortened to
                                // meet the arcs on a rounded side.
                                if (!isPrevSame) {
                                    drawLine(
                                        color = color,
                                        start = Offset(
                                            0f,
                                            height - if (isFirst) cornerRadius else 0f,
                                        ),
                                        end = Offset(0f, if (isFirst) cornerRadius else 0f),
                                        strokeWidth = strokeWidth
                                    )
                                }
                                // Top-left quarter arc, from 180 to 270 degrees, which closes the
                                // outline.
                                if (isFirst) {
                                    drawArc(
                                        color = color,
                                        startAngle = 180f,
                                        sweepAngle = 90f,
                                        useCenter = false,
                                        topLeft = Offset(0f, 0f),
                                        size = Size(circleDiameter, circleDiameter),
                                        style = Stroke(width = strokeWidth)
                                    )
                                }
                            }
                            .clip(
                                RoundedCornerShape(
                                    topStart = if (isFirst) cornerRadiusDp else 0.dp,
                                    topEnd = if (isLast) cornerRadiusDp else 0.dp,
                                    bottomEnd = if (isLast) cornerRadiusDp else 0.dp,
                                    bottomStart = if (isFirst) cornerRadiusDp else 0.dp
                                )
                            )
                            .clickableWithRipple(
                                onClick = {
                                    onPeriodMonthsClick(it)
                                }
                            )
                            .padding(horizontal = 8.dp, vertical = 14.dp)
                            .zIndex(
                                if (it.isSelected) periodMonths.size.toFloat() else 0f
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Month count; it is bold only for a selected option, while its colour is
                        // the same in every cell.
                        Text(
                            text = it.months.toString(),
                            style = XDThemeValues.typography.body.copy(
                                color = XDThemeValues.color.textPrimary,
                                fontWeight = if (it.isSelected) FontWeight.Bold else null
                            )
                        )
                        Text(
                            text = stringResource(R.string.renting_period_months_label),
                            style = XDThemeValues.typography.caption.copy(
                                color = XDThemeValues.color.textTertiary
                            )
                        )
                    }
                }
            }
            VerticalSpacer(12.dp)
            // Cost line: the caller's cost text in bold at subtitle size, followed by a suffix
            // string in the body style and tertiary colour.
            Text(
                text = buildAnnotatedString{
                    withStyle(
                        style = SpanStyle(
                            color = XDThemeValues.color.textPrimary,
                            fontSize = XDThemeValues.typography.subtitle.fontSize,
                            fontWeight = FontWeight.Bold,
                        )
                    ) {
                        append(rentCostText)
                    }
                    append(stringResource(R.string.renting_period_cost_suffix))
                },
                style = XDThemeValues.typography.body.copy(
                    color = XDThemeValues.color.textTertiary,
                )
            )
        }
    }
}

@MethodMarker
@Composable
private fun RentingPeriodPreview(
    periodMonths: List<RentingUIState.RentingPeriodData.PeriodMonths>
) {
    // Preview wrapper that feeds the given list into RentingPeriod with a fixed sample cost and a
    // click handler that does nothing.
    RentingPeriod(
        periodMonths = periodMonths,
        rentCostText = "21,37 zł",
        onPeriodMonthsClick = {}
    )
}
