/*
 * Lays out rows of four children as a four-column table: a right-aligned first column, a second
 * column, a progress bar that takes the leftover width, and a left-aligned last column. Labels and
 * the second child are measured first, the bar width is derived from what remains, and then each
 * row is placed from top to bottom with every child centred vertically in its row.
 */
package pl.velvirix.feature.product.comments.composables

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

// Every row is made of four children: rating label, star icon, progress bar and amount label.
@Suppress("MagicNumber", "CognitiveComplexMethod", "CyclomaticComplexMethod")
internal object RatingsSummaryMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Relies on the child count being a multiple of four; each group of four is one table row.
        val rowContents = measurables.chunked(4)
        val ratingLabelsMeasurables = rowContents.map {
            val progressLabelMeasurable = it[0]
            progressLabelMeasurable.measure(
                constraints.copy(minWidth = 0, minHeight = 0),
            )
        }
        // Index 1 is the second child of each row; RatingsSummary emits its star icon there.
        val percentageLabels = rowContents.map {
            val percentageLabelMeasurable = it[1]
            percentageLabelMeasurable.measure(
                constraints.copy(minWidth = 0, minHeight = 0),
            )
        }
        val amountLabels = rowContents.map {
            val amountLabelMeasurable = it[3]
            amountLabelMeasurable.measure(
                constraints.copy(minWidth = 0, minHeight = 0),
            )
        }
        // The horizontal gaps are, in order, after the first column, after the second column, and
        // after the bar.
        val spacing1 = 2.dp.roundToPx()
        val spacing2 = 4.dp.roundToPx()
        val spacing3 = 4.dp.roundToPx()
        // maxOf throws on an empty list, so at least one row is required.
        val progressLabelWidth = ratingLabelsMeasurables.maxOf { it.width }
        val amountLabelWidth = amountLabels.maxOf { it.width }
        // Bar width is what remains of maxWidth. Example at 1 px per dp: 300 − 10 label − 2 − 16
        // icon − 4 − 4 − 20 count = 244 px. Only the last row's second child is used, so that
        // child is assumed to have the same width in every row.
        val progressBarWidth = constraints.maxWidth -
            progressLabelWidth - spacing1 -
            percentageLabels.last().width - spacing2 -
            spacing3 - amountLabelWidth

        // minWidth is reset to 0 so a bar may be narrower than the computed width, in which case
        // the count column moves left with it.
        val progressBars = rowContents.map {
            val progressBarMeasurable = it[2]
            progressBarMeasurable.measure(
                constraints.copy(minWidth = 0, maxWidth = progressBarWidth, minHeight = 0),
            )
        }
        val verticalSpacing = 2.dp.roundToPx()
        // Each row is as tall as its tallest child, and the smaller children are centred inside
        // that height.
        val rowHeights = List(rowContents.size) { index ->
            maxOf(
                ratingLabelsMeasurables[index].height,
                percentageLabels[index].height,
                progressBars[index].height,
                amountLabels[index].height,
            )
        }
        // Spacing is added only between rows, for example six 16 px rows give 6 × 16 + 5 × 2 = 106
        // px.
        return layout(
            width = constraints.maxWidth,
            height = rowHeights.sum() + verticalSpacing * rowHeights.lastIndex,
        ) {
            var offsetY = 0
            for (index in rowContents.indices) {
                val rowHeight = maxOf(
                    ratingLabelsMeasurables[index].height,
                    percentageLabels[index].height,
                    progressBars[index].height,
                    amountLabels[index].height,
                )
                // Right-aligns the first column: a 6 px label in a 10 px column starts at x = 4,
                // so every label ends at the same edge.
                val firstColumnX = progressLabelWidth - ratingLabelsMeasurables[index].width
                ratingLabelsMeasurables[index].placeRelative(
                    x = firstColumnX,
                    y = offsetY + (rowHeight - ratingLabelsMeasurables[index].height) / 2,
                )
                // Because firstColumnX plus the label width always equals progressLabelWidth, the
                // second column begins at the same x in every row.
                val secondColumnX = firstColumnX +
                    ratingLabelsMeasurables[index].width +
                    spacing1
                percentageLabels[index].placeRelative(
                    x = secondColumnX,
                    y = offsetY + (rowHeight - percentageLabels[index].height) / 2,
                )
                val thirdColumnX = secondColumnX +
                    percentageLabels[index].width +
                    spacing2
                progressBars[index].placeRelative(
                    x = thirdColumnX,
                    y = offsetY + (rowHeight - progressBars[index].height) / 2,
                )
                val fourthColumnX = thirdColumnX +
                    progressBars[index].width +
                    spacing3
                amountLabels[index].placeRelative(
                    x = fourthColumnX,
                    y = offsetY + (rowHeight - amountLabels[index].height) / 2,
                )
                // Moves down by this row's height plus the 2 dp gap, which matches the total
                // height passed to layout.
                offsetY += rowHeight + verticalSpacing
            }
        }
    }
}
