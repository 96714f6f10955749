/*
 * Renders a product's variant groups in Compose as a title above a single row of variant tiles.
 * When the row is too narrow, it shows only the variants that fit, followed by a "show more" tile
 * that counts the rest. XDProductVariant draws one tile whose border style, colour and
 * clickability depend on its state. XDProductVariantGroup adds the title, which is underlined and
 * clickable only when a description exists, above ProductVariantsRow. The row's custom Layout
 * reserves room for the show-more tile, places the variants that fit and stores the placed count
 * and row height in remembered state, and that state write triggers a recomposition that composes
 * the real show-more tile with the hidden count.
 */
package pl.velvirix.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.R
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.styledBorder
import pl.velvirix.ui.util.dpToComposePx
import pl.velvirix.ui.util.intPxToDp

/**
 * Displays a single product variant.
 * Variant has three states:
 * Selected - solid border in the highlight color, not clickable
 * Available - solid border
 * Available with other parameter changes - dashed border
 */
@Composable
fun XDProductVariant(
    data: XDProductVariant.Data,
    onClick: () -> Unit,
    maxHeight: Dp,
    modifier: Modifier = Modifier,
) {
    // The same radius drives the clip shape and, converted to pixels, the border's corner radius,
    // so the border and the clipped corners share one curve.
    val radius = XDThemeValues.radius.regular
    val shape = RoundedCornerShape(radius)

    // Exhaustive over the three states: only Selected uses the brand colour, only
    // AvailableWithOtherParameterChanges gets a dashed border, and Available is a neutral solid
    // border.
    val (borderStyle, borderColor) = when (data.state) {
        XDProductVariant.Data.State.Available ->
            XDResources.BorderStyle.Solid to XDThemeValues.color.neutralColor100()
        XDProductVariant.Data.State.Selected ->
            XDResources.BorderStyle.Solid to XDThemeValues.color.brandColor500()
        XDProductVariant.Data.State.AvailableWithOtherParameterChanges ->
            XDResources.BorderStyle.Dashed to XDThemeValues.color.neutralColor100()
    }

    // The height is capped at maxHeight, clip precedes clickableWithRipple so the ripple keeps the
    // rounded shape, and padding comes last so the padded area is part of the clickable region;
    // clickable is false for the Selected tile.
    Column(
        modifier = modifier
            .heightIn(max = maxHeight)
            .styledBorder(
                XDThemeValues.borderWidth.regular,
                borderColor,
                borderStyle,
                CornerRadius(radius.dpToComposePx()),
            )
            .clip(shape)
            .clickableWithRipple(
                onClick = onClick,
                clickable = data.state != XDProductVariant.Data.State.Selected
            )
            .padding(
                horizontal = 18.dp,
                vertical = 8.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The name is limited to one line and ellipsized, so a long name cannot grow the tile past
        // the row height.
        Text(
            text = data.name,
            color = XDThemeValues.color.brandColor500(),
            textAlign = TextAlign.Center,
            style = XDThemeValues.typography.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The second line exists only when priceDifference is non-null; otherwise the tile holds
        // just the name, centred vertically.
        data.priceDifference?.let {
            Text(
                text = it,
                color = XDThemeValues.color.textSecondary,
                textAlign = TextAlign.Center,
                style = XDThemeValues.typography.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Click callbacks are passed through unchanged: variant clicks and show-more clicks go to
 * ProductVariantsRow, and title clicks are wired only when a description exists.
 */
@Composable
fun XDProductVariantGroup(
    data: VariantGroups.VariantGroup,
    onProductShowMoreVariantsClick: () -> Unit,
    onProductVariantClick: (XDProductVariant.Data) -> Unit,
    onTitleClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Any non-null description, even an empty one, turns on both the dashed underline and the
    // title click handler.
    val hasDescription = data.description != null
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val strokeWidth = 1.dp.dpToComposePx()
        // The line sits half a stroke above the bottom edge so the whole stroke stays inside the
        // text bounds; for example, with a height of 20px and a 2px stroke it is drawn at y=19 and
        // covers 18 to 20.
        val halfStrokeWidth = strokeWidth / 2
        // Dashes are 4dp long with 4dp gaps, starting at phase 0.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.dpToComposePx(), 4.dp.dpToComposePx()), 0f)
        val titleColor = XDThemeValues.color.textPrimary

        // A title with a description gets a dashed underline and opens it on click
        val underlineModifier = if (hasDescription) {
            Modifier.drawBehind {
                val path = Path()
                path.moveTo(0f, size.height - halfStrokeWidth)
                path.lineTo(size.width, size.height - halfStrokeWidth)
                // The stroke width is recomputed in the draw scope with toPx and equals
                // strokeWidth above.
                drawPath(
                    path,
                    titleColor,
                    style = Stroke(width = 1.dp.toPx(), pathEffect = pathEffect)
                )
            }
        } else {
            Modifier
        }
        // Without a description, the title receives no click modifier and ignores taps.
        val clickModifier = if (hasDescription) Modifier.clickable(onClick = onTitleClick) else Modifier

        Text(
            modifier = Modifier
                .then(underlineModifier)
                .then(clickModifier),
            text = data.title,
            color = titleColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = XDThemeValues.typography.body,
        )

        VerticalSpacer(8.dp)

        // The row gets no modifier and uses the width the column passes down, which bounds how
        // many variants fit.
        ProductVariantsRow(
            list = data.items,
            onProductVariantClick = onProductVariantClick,
            onProductShowMoreVariantsClick = onProductShowMoreVariantsClick,
        )
    }
}


/**
 * Lays variants out in one line without wrapping, and replaces any that do not fit with a
 * show-more tile that counts them.
 */
@Composable
private fun ProductVariantsRow(
    list: List<XDProductVariant.Data>,
    onProductVariantClick: (XDProductVariant.Data) -> Unit,
    onProductShowMoreVariantsClick: () -> Unit,
) {
    // This value is written during the Layout's placement phase and starts as null, so the first
    // frame has no show-more tile until the write schedules a recomposition.
    var rowState: ShowMoreVariantsData? by remember { mutableStateOf<ShowMoreVariantsData?>(null) }
    // The same 36dp cap goes to every variant and to the measured show-more tile, so their heights
    // agree.
    val maxHeight: Dp = 36.dp

    Row {
        // The measure policy reads each child's max intrinsic width and takes the tallest
        // intrinsic height as the row height. The last measurable is always the show-more tile:
        // only its width is used, and it is never measured or placed.
        Layout(
            content = {
                list.forEachIndexed { index, variant ->
                    val padding = if (index < list.lastIndex) 8.dp else 0.dp
                    // Every variant except the last gets an 8dp end gap that counts in its
                    // measured width; when the list is cut, the last shown variant keeps that gap,
                    // which separates it from the show-more tile.
                    XDProductVariant(
                        data = variant,
                        onClick = { onProductVariantClick(variant) },
                        maxHeight = maxHeight,
                        modifier = Modifier
                            .width(IntrinsicSize.Min)
                            .padding(end = padding)
                    )
                }
                // Last child is only measured to reserve room for the "show more" item
                ProductShowMoreVariants(
                    item = ProductShowMoreVariantsItem(list.size),
                    onClick = onProductShowMoreVariantsClick,
                    maxHeight = maxHeight
                )
            },
            measurePolicy = { measurables, constraints ->
                val widths = measurables.map { it.maxIntrinsicWidth(constraints.maxHeight) }
                val rowHeight = measurables.maxOf { it.maxIntrinsicHeight(constraints.maxWidth) }
                val availableWidth = constraints.maxWidth

                val variantWidths = if (widths.size > 1) widths.take(widths.size - 1) else emptyList()
                val variantMeasurables = if (measurables.size > 1) {
                    // This drops the trailing show-more tile; for an empty list only that tile
                    // exists, so the variant lists are empty and the all-fit branch places
                    // nothing.
                    measurables.take(measurables.size - 1)
                } else {
                    emptyList()
                }
                val showMoreWidth = widths.last()

                val placeables = if (variantWidths.sum() > availableWidth) {
                    // Not all variants fit: keep as many as fit next to the "show more" item
                    val widthForVariants = availableWidth - showMoreWidth
                    var usedWidth = 0
                    // takeWhile stops at the first variant that would overflow: with an available
                    // width of 300px and a 112px show-more tile, 188px remain, so widths of 80, 80
                    // and 80 keep two variants (160px) and stop at 240px.
                    val fittingWidths = variantWidths.takeWhile { width ->
                        val newUsedWidth = width + usedWidth
                        val fits = widthForVariants >= newUsedWidth
                        if (fits) {
                            // usedWidth grows only when a variant fits, so the running total
                            // counts only the kept variants.
                            usedWidth = newUsedWidth
                        }
                        fits
                    }
                    // The number of kept variants is also the count later stored in rowState as
                    // shown.
                    val count = fittingWidths.size
                    if (count > 0) {
                        variantMeasurables.take(count).map {
                            // Each kept variant is forced to the row height so the tiles line up,
                            // and minWidth is reset to 0 so the incoming minimum cannot stretch
                            // them.
                            it.measure(
                                constraints.copy(minWidth = 0, minHeight = rowHeight, maxHeight = rowHeight)
                            )
                        }
                    } else if (measurables.size > 1) {
                        // Not even one variant fits, so the first one is squeezed into the remaining width
                        listOf(
                            measurables.first().measure(
                                constraints.copy(
                                    minWidth = 0,
                                    maxWidth = widthForVariants,
                                    minHeight = rowHeight,
                                    maxHeight = rowHeight
                                )
                            )
                        )
                    } else {
                        emptyList()
                    }
                } else {
                    // All variants fit even without subtracting the show-more width, so every
                    // variant is measured and no show-more tile follows.
                    variantMeasurables.map {
                        it.measure(
                            constraints.copy(minWidth = 0, minHeight = rowHeight, maxHeight = rowHeight)
                        )
                    }
                }

                layout(
                    width = placeables.sumOf { it.width },
                    height = rowHeight,
                ) {
                    // Variants are placed edge to edge from x = 0; their gaps come from each
                    // variant's own end padding, and placeRelative mirrors the order in
                    // right-to-left layouts.
                    var x = 0

                    placeables.forEach {
                        it.placeRelative(x, 0)
                        x += it.width
                    }
                    // Records how many variants were placed and the row height in pixels, which is
                    // what the composition below reacts to.
                    rowState = ShowMoreVariantsData(placeables.size, rowHeight)
                }
            },
        )
        // A local copy lets the delegated state be read once and smart-cast to non-null.
        val state = rowState
        // The tile appears only after a layout pass has stored a result, and only if some variants
        // were left out; for example, 5 variants with 2 placed gives a count of 3.
        if (state != null && state.shownVariantsSize < list.size) {
            // The height is the measured row height converted back to dp, so the real tile matches
            // the variant tiles beside it.
            ProductShowMoreVariants(
                item = ProductShowMoreVariantsItem(list.size - state.shownVariantsSize),
                onClick = onProductShowMoreVariantsClick,
                maxHeight = state.maxHeight.intPxToDp()
            )
        }
    }
}

@Composable
@MethodMarker
private fun ProductVariantGroupPreview(withDesc: Boolean) {
    // Sample data: one Selected variant, one Available variant, and then two
    // AvailableWithOtherParameterChanges variants added by the loop over 0..1.
    val variants: MutableList<XDProductVariant.Data> =
        mutableListOf(
            XDProductVariant.Data(
                "ProductVariant",
                "",
                XDProductVariant.Data.State.Selected,
                "",
                "",
            ),
            XDProductVariant.Data(
                "ProductVariant",
                "",
                XDProductVariant.Data.State.Available,
                "",
                "",
            ),
        )
    (0..1).forEach { _ ->
        variants.add(
            XDProductVariant.Data(
                "ProductVariant",
                "",
                XDProductVariant.Data.State.AvailableWithOtherParameterChanges,
                "",
                "",
            )
        )
    }
    // withDesc sets or clears the description, so the preview shows the title with or without the
    // dashed underline and click handling.
    XDProductVariantGroup(
        data = VariantGroups.VariantGroup(
            title = "Title",
            items = variants,
            description = if (withDesc) "Description" else null
        ),
        onTitleClick = {},
        onProductVariantClick = {},
        onProductShowMoreVariantsClick = {},
    )
}

@Composable
@MethodMarker
private fun ProductVariantPreview(
    variantState: XDProductVariant.Data.State
) {
    // Renders one tile in the given state at the same 36dp cap the row uses.
    XDProductVariant(
        onClick = {},
        maxHeight = 36.dp,
        data = XDProductVariant.Data(
            "ProductVariant",
            "",
            variantState,
            "",
            "",
        ),
    )
}

@Composable
@MethodMarkerSecondary
private fun ProductShowMoreVariantsPreview() {
    // Uses a count of 5 to show the plural text.
    ProductShowMoreVariants(
        item = ProductShowMoreVariantsItem(5),
        onClick = {},
        maxHeight = 36.dp,
    )
}

/**
 * The tile is a fixed 112dp wide, and ProductVariantsRow uses that width both when reserving space
 * and when drawing the real tile.
 */
@Composable
private fun ProductShowMoreVariants(
    item: ProductShowMoreVariantsItem,
    onClick: () -> Unit,
    maxHeight: Dp,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(XDThemeValues.radius.regular)

    // As in XDProductVariant, clipping before the ripple keeps the press feedback inside the
    // rounded background.
    Row(
        modifier = modifier
            .size(width = 112.dp, height = maxHeight)
            .background(
                color = XDThemeValues.color.surfaceVariant,
                shape = shape
            )
            .clip(shape)
            .clickableWithRipple(onClick = onClick)
            .padding(
                horizontal = 12.dp,
                vertical = 8.dp,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The hidden count is passed twice: once to choose the plural form and once as the format
        // argument shown in the text.
        Text(
            text = pluralStringResource(
                R.plurals.show_more_variants,
                item.hiddenVariantsCount,
                item.hiddenVariantsCount
            ),
            color = XDThemeValues.color.textSecondary,
            textAlign = TextAlign.Center,
            style = XDThemeValues.typography.body
        )
    }
}
