/*
 * Renders a product comparison grid: an optional category strip, then rows of cells placed side by
 * side, all inside one vertical scroll, with the rows also sharing one horizontal scroll.
 * ComparatorGrid owns both scroll states and the measured heights. ComparatorGridRow draws each
 * row by choosing a cell composable from each item's runtime type, and only row 0 reports its
 * height back. ComparatorHeaderRow draws a floating header on the same horizontal scroll state, so
 * it moves in step with the grid. Click callbacks are handed down unchanged from ComparatorGrid to
 * the leaf cells.
 */
package pl.velvirix.ui.feature.comparator.composables

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import grid.GridState
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.PopupMenuCoordinates
import pl.velvirix.ui.util.intPxToDp

/**
 * Number of product columns that fit in one screen width. Each cell is the screen width divided by
 * this, so a 360dp screen gives 180dp columns. The preview also passes it to GridState.
 */
private const val COLUMN_COUNT = 2

/**
 * Builds the layout and stores the measurements that decide when the floating header shows. It
 * keeps no data of its own beyond scroll positions and heights; the categories, rows and header
 * items all come from the caller.
 */
@Composable
fun ComparatorGrid(
    categories: List<ComparatorCategoryItem>,
    headerItems: List<Any>,
    gridState: GridState,
    onComparatorCategoryClick: (ComparatorCategoryItem) -> Unit,
    onComparatorProductClick: (item: ComparatorProductItem) -> Unit,
    onComparatorProductMenuClick: (item: ComparatorProductItem, coordinates: PopupMenuCoordinates?) -> Unit,
    onComparatorAddProductClick: () -> Unit,
    onComparatorHeaderProductClick: (item: ComparatorHeaderProductItem) -> Unit,
    onComparatorHeaderProductMenuClick: (item: ComparatorHeaderProductItem, coordinates: PopupMenuCoordinates?) -> Unit,
    onComparatorHeaderAddProductClick: () -> Unit,
    onComparatorProductDepartmentAvailabilityClick: (item: ComparatorProductDepartmentAvailabilityItem) -> Unit,
    onComparatorProductInstallmentClick: (item: ComparatorProductInstallmentItem) -> Unit,
    onComparatorProductShipmentClick: (item: ComparatorProductShipmentItem) -> Unit,
    onComparatorProductShipmentAvailabilityClick: (item: ComparatorProductShipmentAvailabilityItem) -> Unit
) {
    // Uses the configuration's screen width rather than the parent's measured width, so the grid
    // assumes it spans the whole screen. Divider rows get this full width.
    val headerColumnWidth: Dp = LocalConfiguration.current.screenWidthDp.dp
    val columnWidth: Dp = (headerColumnWidth / COLUMN_COUNT)

    val headerModifier = Modifier.width(headerColumnWidth)
    // fillMaxHeight works together with the row's IntrinsicSize.Min height, so every cell in a row
    // stretches to the tallest cell's height.
    val itemModifier = Modifier.width(columnWidth).fillMaxHeight()

    val verticalScrollState = rememberScrollState()
    // The grid rows and the floating header share this one state, so they scroll together. Its
    // pixel value is also converted to dp and passed to divider rows as their offset.
    val horizontalScrollState = rememberScrollState()

    // These heights are in pixels, the same unit as verticalScrollState.value. Both start at 0, so
    // before measurement the header would appear at any scroll above 0.
    var categoriesHeight by remember { mutableStateOf(0f) }
    var rowHeight by remember { mutableStateOf(0f) }
    // The floating header appears once the categories and the first row are scrolled out of view
    val isHeaderSticky by remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every
        // scrolled pixel. For example, with categories at 120px and the first row at 400px, the
        // header appears once the scroll passes 520px.
        derivedStateOf {
            verticalScrollState.value > categoriesHeight + rowHeight
        }
    }
    // One easing curve shared by the enter and exit slides.
    val easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

    // The Box stacks its children, and the header is drawn last, so it sits on top of the
    // scrolling column.
    Box(modifier = Modifier.fillMaxSize()) {
        // spacedBy(1.dp) leaves 1dp gaps, so the background shows through as thin lines between
        // the category strip and the grid.
        Column(
            modifier = Modifier
                .background(XDThemeValues.color.background)
                .verticalScroll(verticalScrollState),
            verticalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // When the list is empty the strip is skipped. categoriesHeight is not reset here, so
            // it keeps its last measured value, which is 0 if the strip was never shown.
            if (categories.isNotEmpty()) {
                ComparatorCategories(
                    Modifier.onGloballyPositioned { coordinates ->
                        categoriesHeight = coordinates.size.height.toFloat()
                    },
                    categories
                ) { onComparatorCategoryClick(it) }
            }
            // All rows sit in one horizontally scrolled column, so they shift as a unit. Rows with
            // more items than COLUMN_COUNT extend past the screen and can be scrolled to.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(horizontalScrollState)
            ) {
                // Every row is composed at once rather than lazily. The index is passed so that
                // only the first row reports its height.
                gridState.rows.forEachIndexed { index, row ->
                    ComparatorGridRow(
                        index = index,
                        items = row,
                        itemModifier = itemModifier,
                        headerModifier = headerModifier,
                        horizontalOffset = horizontalScrollState.value.intPxToDp(),
                        onRowHeightMeasured = { rowHeight = it },
                        onProductClick = onComparatorProductClick,
                        onProductMenuClick = onComparatorProductMenuClick,
                        onAddProductClick = onComparatorAddProductClick,
                        onDepartmentAvailabilityClick = onComparatorProductDepartmentAvailabilityClick,
                        onInstallmentClick = onComparatorProductInstallmentClick,
                        onShipmentClick = onComparatorProductShipmentClick,
                        onShipmentAvailabilityClick = onComparatorProductShipmentAvailabilityClick
                    )
                }
                XDDivider()
            }
        }
        // The lambdas return minus the full height, so the header slides in from above and leaves
        // the same way, over 300ms.
        AnimatedVisibility(
            visible = isHeaderSticky,
            enter = slideInVertically(tween(300, easing = easing)) { -it },
            exit = slideOutVertically(tween(300, easing = easing)) { -it }
        ) {
            // itemModifier gives header cells the same width as grid cells. Because the header
            // uses the same horizontal scroll state, its columns stay lined up with the product
            // columns underneath.
            ComparatorHeaderRow(
                items = headerItems,
                modifier = itemModifier,
                scrollState = horizontalScrollState,
                onProductClick = { onComparatorHeaderProductClick(it) },
                onProductMenuClick = { productItem, coordinates ->
                    onComparatorHeaderProductMenuClick(productItem, coordinates)
                },
                onAddProductClick = { onComparatorHeaderAddProductClick() }
            )
        }
    }

}

/**
 * Draws one grid row as a horizontal line of cells, choosing a cell composable from each item's
 * runtime type. Column cells get itemModifier. Divider items get headerModifier and the current
 * horizontal offset, so they span the screen and follow the scroll. Only row 0 reports its height,
 * which ComparatorGrid adds to the trigger for the floating header. Clicks are sent to the
 * matching callback.
 */
@SuppressLint("ModifierParameter")
@Composable
private fun ComparatorGridRow(
    index: Int,
    items: List<Any>,
    itemModifier: Modifier,
    headerModifier: Modifier,
    horizontalOffset: Dp,
    onRowHeightMeasured: (Float) -> Unit,
    onProductClick: (ComparatorProductItem) -> Unit,
    onProductMenuClick: (ComparatorProductItem, PopupMenuCoordinates?) -> Unit,
    onAddProductClick: () -> Unit,
    onDepartmentAvailabilityClick: (ComparatorProductDepartmentAvailabilityItem) -> Unit,
    onInstallmentClick: (ComparatorProductInstallmentItem) -> Unit,
    onShipmentClick: (ComparatorProductShipmentItem) -> Unit,
    onShipmentAvailabilityClick: (ComparatorProductShipmentAvailabilityItem) -> Unit
) {
    // Min intrinsic height makes the row as tall as its tallest cell, which is what lets the
    // cells' fillMaxHeight line up.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .onGloballyPositioned { coordinates ->
                // Only the first row reports its height
                if (index == 0) {
                    // Reports the height in pixels each time the row is laid out, so a first row
                    // whose content changes size updates the header threshold.
                    onRowHeightMeasured(coordinates.size.height.toFloat())
                }
            },
        horizontalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // Items of an unmatched type, and divider items of an unmatched divider type, draw nothing
        // and take no width, so the cells after them move left.
        for (item in items) {
            when (item) {
                is ComparatorProductItem -> ComparatorProduct(
                    itemModifier,
                    item,
                    { onProductClick(it) },
                    { coordinates -> onProductMenuClick(item, coordinates) }
                )

                is ComparatorAddProductItem -> ComparatorAddProduct(itemModifier, item) { onAddProductClick() }

                is ComparatorProductDepartmentAvailabilityItem -> ComparatorProductDepartmentAvailability(
                    itemModifier,
                    item
                ) { onDepartmentAvailabilityClick(it) }

                is ComparatorProductInstallmentItem -> ComparatorProductInstallment(
                    itemModifier,
                    item
                ) { onInstallmentClick(it) }

                is ComparatorProductShipmentItem -> ComparatorProductShipment(
                    itemModifier,
                    item
                ) { onShipmentClick(it) }

                is ComparatorProductShipmentAvailabilityItem -> ComparatorProductShipmentAvailability(
                    itemModifier,
                    item = item,
                    onComparatorProductShipmentAvailabilityClick = { onShipmentAvailabilityClick(it) }
                )

                // Section rows span the whole screen width and follow the horizontal scroll
                is ComparatorDividerItem -> when (item.type) {
                    is ComparatorDividerItem.Type.DifferentCategories -> ComparatorDifferentCategoriesDivider(
                        headerModifier,
                        horizontalOffset
                    )

                    is ComparatorDividerItem.Type.Feature -> ComparatorFeatureNameDivider(
                        headerModifier,
                        horizontalOffset,
                        item.type as ComparatorDividerItem.Type.Feature
                    )

                    else -> {}
                }

                is ComparatorFeatureValuesItem -> ComparatorFeatureValues(itemModifier, item)

                is ComparatorEmptyItem -> Box(
                    modifier = itemModifier.background(XDThemeValues.color.backgroundSecondary)
                ) {}

                else -> {}
            }
        }
    }
}

/**
 * Draws the floating header from headerItems, which the caller passes separately from the grid
 * rows. Only header product and header add-product items are drawn; anything else is skipped. It
 * scrolls with the grid because it uses the grid's horizontal ScrollState.
 */
@SuppressLint("ModifierParameter")
@Composable
private fun ComparatorHeaderRow(
    items: List<Any>,
    modifier: Modifier,
    scrollState: ScrollState,
    onProductClick: (ComparatorHeaderProductItem) -> Unit,
    onProductMenuClick: (ComparatorHeaderProductItem, PopupMenuCoordinates?) -> Unit,
    onAddProductClick: () -> Unit
) {
    // This row and the grid's inner column use the same ScrollState, so a horizontal drag on
    // either one moves both.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        for (item in items) {
            when (item) {
                is ComparatorHeaderProductItem -> ComparatorHeaderProduct(
                    modifier,
                    item,
                    { onProductClick(it) },
                    { productItem, coordinates -> onProductMenuClick(productItem, coordinates) }
                )

                is ComparatorHeaderAddProductItem -> ComparatorHeaderAddProduct(modifier, item) { onAddProductClick() }

                else -> {}
            }
        }
    }
}

/**
 * Preview with sample data: two categories, one product row, and one feature divider row.
 * headerItems is empty, so the floating header appears but has no content.
 */
@MethodMarker
@Composable
private fun ComparatorGridPreview() {
    val categories: List<ComparatorCategoryItem> = listOf(
        ComparatorCategoryItem("Wszystkie".toDeferrableString(), true),
        ComparatorCategoryItem("Smartfony i telefony".toDeferrableString(), false),
    )
    val headerItems: List<Any> = emptyList()
    // The first row holds a product cell and an add-product cell, filling the two columns. The
    // second row holds only a divider, which spans the full width.
    val rows: List<List<Any>> = listOf(
        listOf(
            ComparatorProductItem(
                12,
                "Lenovo ThinkPad T470 i5-7200U/16GB",
                "12 000,00 zł".toDeferrableString(),
                "14 899,00 zł".toDeferrableString(),
                null,
                3.5f,
                false
            ),
            ComparatorAddProductItem(true, true)
        ),
        listOf(
            ComparatorDividerItem(
                ComparatorDividerItem.Type.Feature("0", "Pełna specyfikacja".toDeferrableString())
            )
        )
    )

    // GridState is built from COLUMN_COUNT and the sample rows. Every callback is a no-op.
    ComparatorGrid(
        categories = categories,
        headerItems = headerItems,
        gridState = GridState(COLUMN_COUNT, rows),
        onComparatorCategoryClick = {},
        onComparatorProductClick = {},
        onComparatorProductMenuClick = { _, _ -> },
        onComparatorAddProductClick = {},
        onComparatorHeaderProductClick = {},
        onComparatorHeaderProductMenuClick = { _, _ -> },
        onComparatorHeaderAddProductClick = {},
        onComparatorProductDepartmentAvailabilityClick = {},
        onComparatorProductInstallmentClick = {},
        onComparatorProductShipmentClick = {},
        onComparatorProductShipmentAvailabilityClick = {}
    )
}
