/*
 * Lays out a text input built from a text field and a border, which must both be present, plus an
 * optional leading slot, trailing slot, label and placeholder, each found by its layout id string.
 * measure sizes the side slots first, then shrinks the constraints for the label, text field and
 * placeholder by the space already taken. It then derives the overall width and height through
 * horizontalSize and verticalSize, measures the border to exactly that size and places every child
 * in placeChildren. The intrinsic overrides pass per-child intrinsic queries into the same two
 * sizing helpers. labelProgress and placeholderProgress move the label and placeholder between the
 * text position and the top edge, and onLabelMeasured receives the label size on every measure
 * pass.
 */
package pl.velvirix.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Progress, offset and padding values are fixed for the life of an instance, so new progress
 * values need a new policy. Every child needs a Modifier.layoutId that matches one of the id
 * strings used below.
 */
internal class TextFieldMeasurePolicy(
    private val onLabelMeasured: (Size) -> Unit,
    private val labelProgress: Float,
    private val placeholderProgress: Float,
    private val placeholderTopOffsetPx: Int,
    private val paddings: Paddings,
    private val textAlignment: XDTextInput.TextAlignment,
) : MeasurePolicy {

    /**
     * Null when the child has no LayoutIdParentData; such a child matches no id and is ignored.
     */
    private val IntrinsicMeasurable.layoutId: Any?
        get() = (parentData as? LayoutIdParentData)?.layoutId

    /**
     * The nullable receiver makes an absent optional slot count as zero height; for a non-null
     * Placeable the member height is used instead.
     */
    private val Placeable?.height: Int
        get() = this?.height ?: 0

    /**
     * Applies the same null-to-zero rule to widths.
     */
    private val Placeable?.width: Int
        get() = this?.width ?: 0

    /**
     * Height is the tallest of three stacks and never falls below constraints.minHeight; it is not
     * capped at maxHeight.
     */
    private fun verticalSize(
        leadingPlaceableHeight: Int,
        trailingPlaceableHeight: Int,
        textFieldPlaceableHeight: Int,
        labelPlaceableHeight: Int,
        placeholderPlaceableHeight: Int,
        constraints: Constraints,
        paddings: Paddings,
    ): Int {
        // The label sits centred on the top edge, so half its height is needed above the text, but
        // never less than the normal vertical padding; this amount is added at both top and
        // bottom.
        val labelTopPadding = max(paddings.contentVerticalPaddingPx, labelPlaceableHeight / 2)
        val textFieldHeight = max(textFieldPlaceableHeight, placeholderPlaceableHeight)
        val textFieldSelfHeight = textFieldHeight + (labelTopPadding * 2)

        // With padding 8, label 20, text 24, placeholder 20, leading 24 and no trailing:
        // labelTopPadding is 10, the text stack is 24 + 20 = 44, the leading stack is 40 and the
        // trailing stack is 16, so the result is 44 unless minHeight is larger.
        return max(
            constraints.minHeight,
            max(
                leadingPlaceableHeight + (paddings.contentVerticalPaddingPx * 2),
                max(
                    textFieldSelfHeight,
                    trailingPlaceableHeight + (paddings.contentVerticalPaddingPx * 2)
                )
            )
        )
    }

    /**
     * Width is the wider of the label row and the text row, and at least minWidth; the maxWidth
     * cap is applied last, so it wins over minWidth.
     */
    private fun horizontalSize(
        leadingPlaceableWidth: Int,
        trailingPlaceableWidth: Int,
        textFieldPlaceableWidth: Int,
        labelPlaceableWidth: Int,
        placeholderPlaceableWidth: Int,
        constraints: Constraints,
        paddings: Paddings,
    ): Int {
        // The label row is padded with the start padding on both sides; the end padding is not
        // used.
        val labelRowWidth = labelPlaceableWidth + (paddings.contentStartPaddingPx * 2)
        val textFieldWidth = max(textFieldPlaceableWidth, placeholderPlaceableWidth)

        // The let only renames the value. With start and end 16, input paddings 8, leading and
        // trailing 24, text 100 and label 60, the label row is 92 and the text row is 196, so the
        // result is 196 unless maxWidth is smaller.
        return trailingPlaceableWidth.let { trailingPlaceableWidth ->
            val textFieldRowWidth =
                paddings.contentStartPaddingPx + leadingPlaceableWidth + paddings.textInputLeftPaddingPx + textFieldWidth + paddings.textInputRightPaddingPx + trailingPlaceableWidth + paddings.contentEndPaddingPx
            max(
                labelRowWidth, max(
                    textFieldRowWidth,
                    constraints.minWidth
                )
            )
        }.coerceAtMost(constraints.maxWidth)
    }

    /**
     * Each child is queried at the full given width, not at the width left after the side slots
     * and paddings. Default Constraints have zero minimums, so only the children and the paddings
     * count, and the border is not queried.
     */
    private fun intrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
        query: IntrinsicMeasurable.(Int) -> Int,
    ): Int {
        // first throws NoSuchElementException when no child has the text field id; a missing
        // optional slot counts as 0.
        val textFieldPlaceableHeight =
            measurables.first { it.layoutId == "TextFieldId" }
                .query(width)
        val labelPlaceableHeight =
            measurables.firstOrNull { it.layoutId == "LabelId" }?.query(width) ?: 0
        val trailingPlaceableHeight =
            measurables.firstOrNull { it.layoutId == "TrailingId" }?.query(width) ?: 0
        val leadingPlaceableHeight =
            measurables.firstOrNull { it.layoutId == "LeadingId" }?.query(width) ?: 0
        val placeholderPlaceableHeight =
            measurables.firstOrNull { it.layoutId == "PlaceholderId" }?.query(width) ?: 0
        return verticalSize(
            leadingPlaceableHeight,
            trailingPlaceableHeight,
            textFieldPlaceableHeight,
            labelPlaceableHeight,
            placeholderPlaceableHeight,
            Constraints(),
            paddings,
        )
    }

    /**
     * Works like intrinsicHeight but for widths; Constraints() has an unbounded maxWidth, so the
     * cap in horizontalSize has no effect here.
     */
    private fun intrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
        query: IntrinsicMeasurable.(Int) -> Int,
    ): Int {
        val textFieldPlaceableWidth =
            measurables.first { it.layoutId == "TextFieldId" }
                .query(height)
        val labelPlaceableWidth =
            measurables.firstOrNull { it.layoutId == "LabelId" }?.query(height) ?: 0
        val trailingPlaceableWidth =
            measurables.firstOrNull { it.layoutId == "TrailingId" }?.query(height) ?: 0
        val leadingPlaceableWidth =
            measurables.firstOrNull { it.layoutId == "LeadingId" }?.query(height) ?: 0
        val placeholderPlaceableWidth =
            measurables.firstOrNull { it.layoutId == "PlaceholderId" }?.query(height) ?: 0
        return horizontalSize(
            leadingPlaceableWidth,
            trailingPlaceableWidth,
            textFieldPlaceableWidth,
            labelPlaceableWidth,
            placeholderPlaceableWidth,
            Constraints(),
            paddings,
        )
    }

    /**
     * Every child is placed with placeRelative, so x positions are mirrored in right-to-left
     * layouts.
     */
    private fun Placeable.PlacementScope.placeChildren(
        height: Int,
        width: Int,
        leading: Placeable?,
        trailing: Placeable?,
        textField: Placeable,
        label: Placeable?,
        placeholder: Placeable?,
        border: Placeable,
        labelProgress: Float,
        placeholderProgress: Float,
        paddings: Paddings,
        layoutDirection: LayoutDirection,
        alignment: XDTextInput.TextAlignment,
        placeholderTopOffsetPx: Int,
    ) {
        // The leading slot sits at the start padding and is centred vertically in the full height.
        leading?.placeRelative(
            paddings.contentStartPaddingPx,
            Alignment.CenterVertically.align(leading.height, height)
        )
        // placeRelative returns Unit, so the let runs only when trailing exists and yields its x.
        // Null means there is no trailing slot, and the text area then extends to the end padding.
        val trailingX: Int? =
            trailing?.placeRelative(
                width - trailing.width - paddings.contentEndPaddingPx,
                Alignment.CenterVertically.align(trailing.height, height),
            )?.let { width - trailing.width - paddings.contentEndPaddingPx }

        // The text area starts after the start padding, the leading width (0 when absent) and the
        // input's left padding.
        val textFieldStart = paddings.contentStartPaddingPx + leading.width + paddings.textInputLeftPaddingPx
        // The available width ends at the trailing slot's x, or at the width minus the end
        // padding, less the input's right padding.
        val textFieldAvailableWidth =
            (trailingX ?: (width - paddings.contentEndPaddingPx)) - paddings.textInputRightPaddingPx - textFieldStart
        // With Center alignment the field is shifted by half the spare width: 140 available and a
        // 100 wide field give an offset of 20. For any other alignment takeIf yields null and the
        // offset is 0.
        val textFieldX = textFieldStart + (Alignment.CenterHorizontally.align(textField.width, textFieldAvailableWidth, layoutDirection).takeIf { alignment == XDTextInput.TextAlignment.Center } ?: 0)
        // The field is centred vertically, then pushed down by half of placeholderTopOffsetPx
        // using integer division, so an odd offset drops one pixel.
        val textFieldY =
            Alignment.CenterVertically.align(textField.height, height) + (placeholderTopOffsetPx / 2)
        textField.placeRelative(
            textFieldX,
            textFieldY
        )
        // The label moves from the text position to the top border as labelProgress grows.
        val labelStartX = paddings.contentStartPaddingPx
        // At progress 0 the label sits on the text position; at 1 it sits at the start padding
        // with its centre on the top edge (y = -height/2). For example, textFieldX 56, start 16,
        // textFieldY 12, height 20 and progress 0.5 give x 36 and y 1.
        label?.placeRelative(
            labelStartX.plus(((textFieldX - labelStartX) * (1 - labelProgress)).roundToInt()),
            ((textFieldY * (1 - labelProgress)) - ((label.height / 2) * labelProgress)).roundToInt()
        )

        if (placeholder != null) {
            // The placeholder is centred by its own width within the same available area as the
            // text field.
            val placeholderX = textFieldStart + (Alignment.CenterHorizontally.align(placeholder.width, textFieldAvailableWidth, layoutDirection).takeIf { alignment == XDTextInput.TextAlignment.Center } ?: 0)
            // The direction is the reverse of the label's: progress 1 puts the placeholder on the
            // text position, and progress 0 puts it at the start padding at y 0.
            placeholder.placeRelative(
                labelStartX.plus(((placeholderX - labelStartX) * placeholderProgress).roundToInt()),
                (textFieldY * placeholderProgress).roundToInt()
            )
        }

        // The border covers the whole layout; because it is placed last, it draws above the other
        // children unless a zIndex changes that.
        border.placeRelative(IntOffset.Zero)
    }

    /**
     * The intrinsic overrides only choose which intrinsic query runs; the sizing rules are shared
     * with measure.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        return intrinsicHeight(measurables, width) { minIntrinsicHeight(it) }
    }

    /**
     * Children are measured in a fixed order because each step subtracts the space earlier steps
     * took: leading, then trailing, then label, then text field and placeholder, and finally the
     * border at the final size.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val horizontalPaddings = paddings.contentStartPaddingPx + paddings.contentEndPaddingPx
        val verticalPaddings = paddings.contentVerticalPaddingPx
        // Minimums are dropped so children may be smaller than this layout; the layout's own
        // minimums return through horizontalSize and verticalSize.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Leading may use the width minus the start and end paddings; offset lowers the bounds but
        // never below zero.
        val leadingPlaceable = measurables.firstOrNull { it.layoutId == "LeadingId" }
            ?.measure(looseConstraints.offset(horizontal = -horizontalPaddings))
        val leadingHorizontalAdjustment = horizontalPaddings + leadingPlaceable.width
        // Trailing gets what remains after the paddings and the leading width.
        val trailingPlaceable =
            measurables.firstOrNull { it.layoutId == "TrailingId" }?.measure(
                looseConstraints.offset(
                    horizontal = -leadingHorizontalAdjustment,
                )
            )
        val textFieldHorizontalAdjustment = leadingHorizontalAdjustment + trailingPlaceable.width
        // Label width is reduced by twice the start padding, matching the label row in
        // horizontalSize; its height is reduced by one vertical padding.
        val labelConstraints = looseConstraints.offset(
            horizontal = -(paddings.contentStartPaddingPx * 2),
            vertical = -verticalPaddings
        )
        val labelPlaceable = measurables.firstOrNull { it.layoutId == "LabelId" }
            ?.measure(labelConstraints)
        // Reports the label size on each measure pass, or 0 by 0 when there is no label.
        onLabelMeasured(Size(labelPlaceable.width.toFloat(), labelPlaceable.height.toFloat()))
        // Holds the same amount as labelTopPadding in verticalSize: half the label height, but at
        // least the vertical padding.
        val placeholderPlaceable = max(labelPlaceable.height / 2, paddings.contentVerticalPaddingPx)
        // The text field and the placeholder share these constraints. Width loses both paddings,
        // both side slots and the input paddings, and height loses the top amount on both sides,
        // so the text stack that verticalSize builds fits.
        val textFieldConstraints = looseConstraints.offset(
            horizontal = -textFieldHorizontalAdjustment - paddings.textInputLeftPaddingPx - paddings.textInputRightPaddingPx,
            vertical = -(placeholderPlaceable * 2)
        )
        // Throws when no text field child exists.
        val textFieldPlaceable =
            measurables.first { it.layoutId == "TextFieldId" }
                .measure(textFieldConstraints)
        val placeholderMeasurable =
            measurables.firstOrNull { it.layoutId == "PlaceholderId" }
                ?.measure(textFieldConstraints)

        // Width and height are computed against the caller's constraints, so the incoming minWidth
        // and minHeight are honoured here.
        val size = horizontalSize(
            leadingPlaceable.width,
            trailingPlaceable.width,
            textFieldPlaceable.width,
            labelPlaceable.width,
            placeholderMeasurable.width,
            constraints,
            paddings,
        )

        val yOffset = verticalSize(
            leadingPlaceable.height,
            trailingPlaceable.height,
            textFieldPlaceable.height,
            labelPlaceable.height,
            placeholderMeasurable.height,
            constraints,
            paddings,
        )

        // The border is measured to exactly the layout size; a dimension equal to Int.MAX_VALUE
        // gets a minimum of 0 instead of an unbounded minimum.
        val borderMeasurable =
            measurables.first { it.layoutId == "BorderId" }
                .measure(
                    Constraints(
                        minWidth = if (size != Int.MAX_VALUE)
                            size else 0, maxWidth = size,
                        minHeight = if (yOffset != Int.MAX_VALUE)
                            yOffset else 0, maxHeight = yOffset
                    )
                )

        // Copies the measure scope's layout direction into a local that placeChildren uses for
        // horizontal centring.
        val layoutDirection = layoutDirection
        // layout takes width then height; yOffset here is the full layout height.
        return layout(size, yOffset) {
            placeChildren(
                yOffset,
                size,
                leadingPlaceable,
                trailingPlaceable,
                textFieldPlaceable,
                labelPlaceable,
                placeholderMeasurable,
                borderMeasurable,
                labelProgress,
                placeholderProgress,
                paddings,
                layoutDirection,
                textAlignment,
                placeholderTopOffsetPx,
            )
        }
    }

    /**
     * Same as minIntrinsicHeight, but each child answers with its max intrinsic height.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        return intrinsicHeight(measurables, width) { maxIntrinsicHeight(it) }
    }

    /**
     * Passes each child's min intrinsic width at the given height into horizontalSize.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        return intrinsicWidth(measurables, height) { minIntrinsicWidth(it) }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        return intrinsicWidth(measurables, height) { maxIntrinsicWidth(it) }
    }
}
